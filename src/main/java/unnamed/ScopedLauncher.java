package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Job;

// Runs a LaunchBlock for a collector inside its own scope
public final class ScopedLauncher implements Launchable {
    public Runner runner;
    public Scope scope;
    public Job job;

    /**
     * Runs a LaunchBlock for the given collector and returns the suspension marker or Unit.
     */
    @Override
    public Object launch(Collector collector, FlowContinuation completion) {
        DispatchMode mode = DispatchMode.Default;

        // The suspension marker passes through unchanged so the caller suspends; any completed
        // value is replaced by Unit.
        Object result = BaseRecord.withContext(new LaunchBlock(this, collector, null), completion);

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
