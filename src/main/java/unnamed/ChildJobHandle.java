package unnamed;

import kotlinx.coroutines.JobSupport;

public final class ChildJobHandle extends JobBase implements ExceptionHandlerElement {
    public JobSupport job;

    @Override
    public final ParentJobRef getParent() {
        return asJob();
    }

    @Override
    public final void invoke(Throwable th) {
        // The throwable is ignored; the child job only learns which parent cancelled.
        this.job.onParentCancelled(asJob());
    }

    @Override
    public final boolean isHandled(Throwable th) {
        return asJob().tryHandleException(th);
    }

    @Override
    public final boolean shouldNotifyParent() {
        // Always asks for the parent to be notified.
        return true;
    }
}
