package unnamed;

public final class ParamsInvoker implements im0 {
    public ComposeScope scope;
    public Modifier2 modifier;
    public boolean enabled;
    public PointerState startPointer;
    public PointerState endPointer;
    public PointerState dragPointer;
    public Interaction interaction;
    public ContentState contentState;
    public LayoutState layoutState;
    public Theme theme;
    public PointerState hoverPointer;
    public int flags;
    public short index;

    @Override
    public final Object h(Object obj, Object obj2) {
        // The second argument is only null-checked; its value is never read.
        an0 composer = (an0) obj;
        ((Integer) obj2).getClass();
        ComposeScope scope = this.scope;
        // Re-invokes TimeDisplay with the captured arguments. The low bit of flags is forced on
        // before Flags.changed sees it.
        AirplaneMode.TimeDisplay(scope, this.modifier, this.enabled, this.startPointer, this.endPointer, this.dragPointer, this.interaction, this.contentState, this.layoutState, this.theme, this.hoverPointer, composer, Flags.changed(this.flags | 1), this.index);
        return wn2.a;
    }
}
