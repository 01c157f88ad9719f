/*
 * Singleton modifier element that creates a fresh LayoutModifierNodeImpl from createState and
 * leaves nodes unchanged on update.
 */
package unnamed;

final class DefaultLayoutModifier extends BaseLayoutModifier {

    public static final DefaultLayoutModifier INSTANCE = new DefaultLayoutModifier();

    public DefaultLayoutModifier() {
    }

    @Override
    public final LayoutModifierNode createState() {
        return new LayoutModifierNodeImpl();
    }

    @Override
    public final void update(LayoutModifierNode layoutModifierNode) {
        // The cast throws ClassCastException for any other node type; nothing else happens.
        LayoutModifierNodeImpl node = (LayoutModifierNodeImpl) layoutModifierNode;
    }

    /**
     * Constant hash paired with identity equality, which stays consistent because equality means
     * the same object.
     */
    @Override
    public final int hashCode() {
        return -659549572;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }
}
