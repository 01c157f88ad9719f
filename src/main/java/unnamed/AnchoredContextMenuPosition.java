/*
 * Derives a position from anchorPosition and the ey0 held in state.u. g maps the anchor through
 * that ey0's c and then through the given density's I. n pairs g's result with 0L through rl1.b,
 * and B0 hands state to cn1.l.
 */
package unnamed;

public final class AnchoredContextMenuPosition implements tg2 {
    public xg2 state;
    public long anchorPosition;

    @Override
    public final sg2 B0() {
        return cn1.l(state);
    }

    @Override
    public final long g(ey0 density) {
        ey0 density2 = (ey0) state.u.getValue();

        if (density2 != null) {
            // A present ey0 whose J() is false yields 0. With no ey0, the message goes to rr0.d,
            // be.j() is called, and 0 is returned if that call returns.
            if (!density2.J()) {
                return 0;
            }

            return density.I(density2.c(anchorPosition));
        } else {
            rr0.d("Tried to open context menu before the anchor was placed.");
            be.j();
        }

        return 0;
    }

    @Override
    public final tt1 n(ey0 density) {
        return rl1.b(g(density), 0L);
    }
}
