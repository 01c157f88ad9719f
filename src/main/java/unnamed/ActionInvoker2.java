package unnamed;

public final class ActionInvoker2 implements im0 {
    public ActionTarget actionDispatcher;
    public CloseHandler closeCallback;
    public CloseAction onClose;
    public short markups;

    @Override
    public final Object h(Object obj, Object obj2) {
        // Sets the low bit of markups before the flags go through Flags.updateChanged.
        rk.g(this.actionDispatcher, this.closeCallback, this.onClose, (an0) obj, Flags.updateChanged(this.markups | 1));
        return wn2.a;
    }
}
