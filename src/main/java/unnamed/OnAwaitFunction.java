package unnamed;

public final class OnAwaitFunction extends ReferenceBase implements ComposableLambda2 {
    public static final OnAwaitFunction INSTANCE = new OnAwaitFunction(3, Job2.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override // unnamed.ComposableLambda2
    public final Object invoke(Object job, Object selectInstance, Object obj) {
        Job2 job2 = (Job2) job;
        SelectRegistration selectInstance2 = (SelectRegistration) selectInstance;
        int i = Job2.flags;
        // A completed job sets the result at once: a failure is kept as is, and other values are
        // unboxed. A negative registerSuspend retries with the fresh state. Otherwise a completion
        // handle is registered to resume the select.
        while (true) {
            Object objR = job2.currentState();
            if (!(objR instanceof IncompleteState)) {
                selectInstance2.result = objR instanceof Failed ? objR : ResultUtils.unbox(objR);
            } else if (job2.registerSuspend(objR) < 0) {
                continue;
            } else {
                selectInstance2.handle = StreamUtil.registerHandle(job2, true, new ContinuationResumer(job2, selectInstance2));
            }
            return UnitValue.INSTANCE;
        }
    }

    public OnAwaitFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
