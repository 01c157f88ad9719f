package unnamed;

import java.util.List;

public final class RenderLambda implements im0 {
    public LayoutState state;
    public double elevation;
    public List items;
    public Modifier2 style;
    public float scale;
    public short flags;
    public byte mask;

    /**
     * Replays the render call with the captured fields. The second argument must be an Integer, or
     * the cast fails.
     */
    @Override
    public final Object h(Object o, Object o1) {
        LayoutState state = this.state;
        double elevation = this.elevation;
        List items = this.items;
        Modifier2 style = this.style;
        float scale = this.scale;
        short flags = this.flags;
        byte mask = this.mask;
        an0 composer = (an0) o;
        ((Integer) o1).getClass();
        // The lowest bit of flags is always set before it is passed on.
        MathUtils.render(state, elevation, items, style, scale, composer, ae.O(flags | 1), mask);
        return wn2.a;
    }
}
