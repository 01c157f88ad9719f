package unnamed;

public final class DeferredInvocation implements Function2 {
    public byte flags;
    public s91 target;
    public int count;
    public long offset;
    public String tag;
    public Source source;
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // count | 1 sets the lowest bit before updateChangedFlags. The Integer argument is only
        // null-checked and otherwise ignored.
        TintedIconDrawer.drawIcon(this.source, this.tag, this.target, this.offset, composer, ae.updateChangedFlags(this.count | 1), this.flags);
        return Unit.INSTANCE;
    }
}
