/*
 * An am1 map whose lookup methods check the argument's type first. Keys that are not xr1 are
 * treated as absent, and values that are not xo2 as not contained, so such arguments are answered
 * without reaching super. a() keeps one xl1 view built on the inherited f and reuses it.
 */
package unnamed;

public final class TypedPropertyMap extends am1 {
    public xl1 cachedView;

    public TypedPropertyMap(yl1 entries) {
        super(entries);
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof xr1)) {
            return false;
        }
        return super.containsKey((xr1) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof xo2)) {
            return false;
        }
        return super.containsValue((xo2) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof xr1)) {
            return null;
        }
        return (xo2) super.get((xr1) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof xr1)) {
            // For a key of the wrong type, the given default comes back exactly as passed.
            return obj2;
        }
        // A non-null default that is not an xo2 throws ClassCastException here.
        return (xo2) super.getOrDefault((xr1) obj, (xo2) obj2);
    }

    @Override
    public final Object remove(Object obj) {
        if (!(obj instanceof xr1)) {
            return null;
        }
        return (xo2) super.remove((xr1) obj);
    }

    @Override
    public final yl1 b() {
        // b returns the same cached view as a.
        return a();
    }

    @Override
    public final xl1 a() {
        am2 current = this.f;
        xl1 view = this.cachedView;

        // The view is built when none is cached yet, or rebuilt when f differs from the one the cached view was built on.
        if (view == null || current != view.d) {
            // The inherited e is replaced by a fresh k00 whenever a new view is built.
            e = new k00((byte) 23);
            view = new xl1(this.f, i);
        }

        this.cachedView = view;

        return view;
    }
}
