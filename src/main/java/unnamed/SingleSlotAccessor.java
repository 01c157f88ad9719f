package unnamed;

/**
 * Only c() is usable. It returns a one-element array holding target, which may be null.
 */
public final class SingleSlotAccessor implements jn0 {
    public jx0 target;

    @Override
    public final Object a(d40 input) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void b(d6 output, Object value) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final jx0[] c() {
        return new jx0[]{this.target};
    }

    @Override
    public final o52 e() {
        throw new IllegalStateException("unsupported");
    }
}
