package unnamed;

public final class UpdateTask implements Thunk {
    public long endTime;
    public ModifierState camera;
    public long startTime;
    public RequestSpec request;
    public ValueRef target;

    @Override
    public final Object call() {
        // The result goes into target.value; the returned value carries nothing.
        this.target.value = this.camera.planner.compute(this.request, this.startTime, this.camera.config, this.endTime);
        return UnitValue.INSTANCE;
    }
}
