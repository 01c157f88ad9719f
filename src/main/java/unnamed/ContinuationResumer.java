package unnamed;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.selects.SelectInstance;

public final class ContinuationResumer extends JobNode {
    public final JobSupport job;
    public final SelectInstance continuation;

    public ContinuationResumer(JobSupport job, SelectInstance continuation) {
        this.job = job;
        this.continuation = continuation;
    }

    @Override
    public final boolean getOnCancelling() {
        // Always returns false.
        return false;
    }

    /**
     * Ignores cause and reads the job's state. A CompletedExceptionally state is passed on as is, any other goes
     * through unboxState, and then the continuation is resumed with it.
     */
    @Override
    public final void invoke(Throwable cause) {
        Object result;
        JobSupport job = this.job;
        Object state = job.getState$kotlinx_coroutines_core();
        if (state instanceof CompletedExceptionally) {
            result = state;
        } else {
            result = JobSupportKt.unboxState(state);
        }
        this.continuation.trySelect(job, result);
    }
}
