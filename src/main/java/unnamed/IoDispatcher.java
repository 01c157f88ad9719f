package unnamed;

public final class IoDispatcher extends DispatcherBase {
    public static final IoDispatcher instance = new IoDispatcher();

    @Override
    public final void e(Pipeline context, Runnable runnable) {
        // Both overrides hand the runnable to the shared DEFAULT pool; they differ only in the
        // last flag.
        Schedulers.DEFAULT.pool.submit(runnable, true, false);
    }

    @Override
    public final void f(Pipeline context, Runnable runnable) {
        Schedulers.DEFAULT.pool.submit(runnable, true, true);
    }

    @Override
    public final DispatcherBase j(int i) {
        // The argument is validated before the comparison. A request at or above MAX keeps this
        // dispatcher unchanged, and smaller values go to the base class.
        StreamUtil.checkParallelism(i);
        if (i >= ParallelismLimits.MAX) {
            return this;
        }
        return super.j(i);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
