/*
 * A single shared instance registers a select clause that awaits a job, given the job and the
 * select registration.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.JobSupport;

public final class OnAwaitFunction extends ReferenceBase implements Function3 {
    public static final OnAwaitFunction INSTANCE = new OnAwaitFunction(3, JobSupport.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object job, Object selectInstance, Object obj) {
        JobSupport job2 = (JobSupport) job;
        SelectRegistration selectInstance2 = (SelectRegistration) selectInstance;
        int i = Job2.flags;
        // The loop reruns only when registerSuspend returns a negative value, rereading
        // currentState on each pass.
        while (true) {
            Object objR = job2.currentState();
            if (!(objR instanceof IncompleteState)) {
                // A completed job's result is stored directly: a Failed state as it is, any other
                // state unboxed.
                selectInstance2.result = objR instanceof Failed ? objR : ResultUtils.unbox(objR);
            } else if (job2.registerSuspend(objR) < 0) {
                continue;
            } else {
                // While the job is still incomplete, a handle is registered with a
                // ContinuationResumer for the job and the registration.
                selectInstance2.handle = StreamUtil.registerHandle(job2, true, new ContinuationResumer(job2, selectInstance2));
            }
            return Unit.INSTANCE;
        }
    }

    public OnAwaitFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
