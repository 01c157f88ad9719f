package unnamed;

public final class DrawStrokeInvoker implements im0 {
    public bf shader;
    public String name;
    public s91 paint;
    public qi2 style;
    public byte mode;
    public boolean antiAlias;
    public int color;
    public boolean fill;
    public int flags;
    public short limit;

    @Override
    public final Object h(Object obj, Object obj2) {
        // Bit 0 is always set before ae.O converts the flags. fill is passed as 1 or 0.
        int i = this.flags | 0x1;
        int i2 = ae.O(i);
        ControlPanel.b(name, paint, style, mode, antiAlias, color, fill ? 1 : 0, shader, (an0) obj, i2, limit);
        return wn2.a;
    }
}
