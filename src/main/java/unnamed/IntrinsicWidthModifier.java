/*
 * Layout modifier that sets its child's width from measurable.V or measurable.b0 at the bound
 * uz.h, with enforceWidth choosing which. U and e report the same choice, while G and o forward to
 * e0 and g unchanged. t0 builds fixed-width child constraints unless intrinsicSize is set and uz.g
 * holds, then reports the placeable's own size.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class IntrinsicWidthModifier extends r91 implements my0 {
    public fu0 enforceWidth;
    public boolean intrinsicSize;

    @Override
    public final int G(f51 scope, v61 measurable, int size) {
        return measurable.e0(size);
    }

    @Override
    public final int U(f51 scope, v61 measurable, int size) {
        return this.enforceWidth == fu0.Min ? measurable.V(size) : measurable.b0(size);
    }

    @Override
    public final int o(f51 scope, v61 measurable, int size) {
        return measurable.g(size);
    }

    @Override
    public final int e(f51 scope, v61 measurable, int size) {
        return this.enforceWidth == fu0.Min ? measurable.V(size) : measurable.b0(size);
    }

    @Override
    public final b71 t0(e71 scope, v61 measurable, long constraints) {
        int width;
        long childConstraints;
        if (!this.intrinsicSize || !uz.g(constraints)) {
            if (this.enforceWidth == fu0.Min) {
                width = measurable.V(uz.h(constraints));
            } else {
                width = measurable.b0(uz.h(constraints));
            }
            // Negative results are clamped to 0 before they become constraints.
            int clampedWidth = width >= 0 ? width : 0;
            if (!(clampedWidth >= 0)) {
                qr0.a(("width(" + clampedWidth + ") must be >= 0").toString());
            }
            // The width fills both of the first two bounds, e.g. 120 gives (120, 120, 0,
            // Integer.MAX_VALUE).
            childConstraints = vz.h(clampedWidth, clampedWidth, 0, Integer.MAX_VALUE);
        } else {
            childConstraints = constraints;
        }
        // With intrinsicSize set, vz.e merges the incoming constraints with the child constraints
        // before measuring.
        zm1 placeable = measurable.e(this.intrinsicSize ? vz.e(constraints, childConstraints) : childConstraints);
        int placeableWidth = placeable.d;
        int placeableHeight = placeable.e;
        m5 placement = new m5((byte) 6);
        placement.e = placeable;
        // Publishes placement's field before placement is handed to scope.w.
        VarHandle.storeStoreFence();
        return scope.w(placeableWidth, placeableHeight, lc0.d, placement);
    }
}
