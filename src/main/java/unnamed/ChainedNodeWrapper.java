/*
 * Wraps an optional ta2 delegate, falling back to ab2.k when it is null, and forwards most calls
 * there while keeping its own combined Function1. The constructor merges the given modifier with
 * the e() result of the delegate or the fallback. u merges a further callback on top and passes it
 * either into the delegate or around the delegate's result, depending on prepend.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChainedNodeWrapper extends ta2 {
    public final ta2 delegate;
    public final boolean prepend;
    public final boolean propagateClose;
    public final long creationTime;
    public Function1 modifier;

    public ChainedNodeWrapper(ta2 delegate, Function1 modifier, boolean appendFirst, boolean propagateRemove) {
        super(0L, ya2.h);

        iz1 lock = ab2.a;

        this.delegate = delegate;
        this.prepend = appendFirst;
        this.propagateClose = propagateRemove;
        Function1 parentModifier;
        // The delegate's own e() result is preferred; ab2.k.e is used if there is no delegate or
        // if it returns null.
        if (delegate == null || (parentModifier = delegate.e()) == null) {
            parentModifier = ab2.k.e;
        }
        this.modifier = ab2.i(modifier, parentModifier, appendFirst);
        // creationTime is captured once, at construction.
        creationTime = co1.q();
    }

    @Override
    public final void n(yc2 layoutCoords) {
        getDelegateOrDefault().n(layoutCoords);
    }

    @Override
    public final void c() {
        // The inherited flag c is set on this wrapper even when the close is not forwarded.
        c = true;

        if (propagateClose) {
            ta2 d = delegate;
            if (d != null) {
                d.c();
            }
        }
    }

    /**
     * Every forwarding method goes through here, so a null delegate is replaced by ab2.k rather
     * than dereferenced.
     */
    public final ta2 getDelegateOrDefault() {
        return delegate == null ? ab2.k : delegate;
    }

    @Override
    public final long g() {
        return getDelegateOrDefault().g();
    }

    @Override
    public final void m() {
        getDelegateOrDefault().m();
    }

    @Override
    public final ya2 d() {
        return getDelegateOrDefault().d();
    }

    @Override
    public final boolean f() {
        return getDelegateOrDefault().f();
    }

    @Override
    public final Function1 e() {
        return modifier;
    }

    @Override
    public final Function1 i() {
        return null;
    }
    
    @Override
    public final void k() {
        EffectRunner.T();
        throw null;
    }

    @Override
    public final void l() {
        EffectRunner.T();
        throw null;
    }

    @Override
    public final ta2 u(Function1 callback) {
        // The callback is always combined with the stored modifier using true as the last
        // argument, whatever prepend is.
        Function1 node = ab2.i(callback, modifier, true);

        // Without prepend, the delegate gets null and ab2.e attaches the combined node to its
        // result. With prepend, the node is passed into the delegate's u.
        if (!prepend) {
            return ab2.e(getDelegateOrDefault().u(null), node, true);
        } else {
            return getDelegateOrDefault().u(node);
        }
    }
}
