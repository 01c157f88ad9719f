package unnamed;

/**
 * payload must match kind: kind 0 needs FirstItemContent and any other kind needs
 * SecondItemContent, or the cast throws ClassCastException.
 */
public final class PairConsumer implements BinaryCallback {
    public boolean enabled;
    public Modifier2 modifier;
    public boolean clickable;
    public Object payload;
    public final byte kind;

    public PairConsumer(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                FirstItemContent firstContent = (FirstItemContent) this.payload;
                // flags must be an Integer because the cast checks it. Its value is ignored, and
                // rendering always receives Flags.of(49).
                UiComposer firstComposer = (UiComposer) composer;
                ((Integer) flags).getClass();
                SerializerUtils.render(this.enabled, this.modifier, this.clickable, firstContent, firstComposer, Flags.of(49));
                return UnitValue.INSTANCE;
            default:
                SecondItemContent secondContent = (SecondItemContent) this.payload;
                UiComposer secondComposer = (UiComposer) composer;
                ((Integer) flags).getClass();
                ItemRenderer.render(this.enabled, this.modifier, this.clickable, secondContent, secondComposer, Flags.of(49));
                return UnitValue.INSTANCE;
        }
    }
}
