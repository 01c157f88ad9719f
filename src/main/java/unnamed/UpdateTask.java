/*
 * When invoked, computes a value through camera.planner from request, startTime, camera.config and
 * endTime, in that argument order. It stores the value in target.value and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateTask implements Function0 {
    public long endTime;
    public ModifierState camera;
    public long startTime;
    public RequestSpec request;
    public ValueRef target;

    @Override
    public final Object invoke() {
        this.target.value = this.camera.planner.compute(this.request, this.startTime, this.camera.config, this.endTime);
        return Unit.INSTANCE;
    }
}
