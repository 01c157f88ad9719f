package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

public final class ContinuationResumer extends ev0 {
    public final lv0 job;
    public final s22 continuation;

    public ContinuationResumer(lv0 job, s22 continuation) {
        this.job = job;
        this.continuation = continuation;
    }

    @Override
    public final boolean n() {
        // Always returns false.
        return false;
    }

    /**
     * Ignores cause and reads the job's state. A vw state is passed on as is, any other goes
     * through oy2.t0, and then the continuation is resumed with it.
     */
    @Override
    public final void o(Throwable cause) {
        Object result;
        lv0 job = this.job;
        Object state = job.R();
        if (state instanceof CompletedExceptionally) {
            result = state;
        } else {
            result = oy2.t0(state);
        }
        this.continuation.i(job, result);
    }
}
