/*
 * Exposes the shared LayoutSerializer instance as a ValueCodec.
 */
package unnamed;

public final class LayoutSerializerHolder {
    public final ValueCodec serializer() {
        return LayoutSerializer.INSTANCE;
    }
}
