package unnamed;

public final class FillInvoker implements im0 {
    public int width;
    public String fontFamily;
    public String text;
    public boolean bold;
    public float letterSpacing;
    public boolean italic;
    public tl0 colorProvider;
    public boolean underline;
    public String tooltip;
    public tl0 backgroundProvider;
    public int maxLines;
    public short flags;

    @Override
    public final Object h(Object obj, Object obj2) {
        // Bit 0 of maxLines is always set before ae.O converts it. flags is passed unchanged as
        // the last argument.
        int i = this.maxLines | 0x1;
        int i2 = ae.O(i);
        EffectRunner.k(width, fontFamily, text, bold, letterSpacing, italic, colorProvider, underline, tooltip, backgroundProvider, (an0) obj, i2, flags);
        return wn2.a;
    }
}
