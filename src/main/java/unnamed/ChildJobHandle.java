/*
 * Links a child job to the job this node is installed on: when invoked it tells the child, held in
 * job, that this parent was cancelled, and it forwards a child's cancellation to the parent.
 */
package unnamed;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;

import kotlinx.coroutines.JobSupport;

public final class ChildJobHandle extends JobNode implements ChildHandle {
    public JobSupport job;

    @Override
    public final Job getParent() {
        return getJob();
    }

    @Override
    public final void invoke(Throwable th) {
        this.job.parentCancelled(getJob());
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return getJob().childCancelled(th);
    }

    @Override
    public final boolean getOnCancelling() {
        return true;
    }
}
