package unnamed;

public final class LifecycleJobObserver implements EventObserver {
    public LifecycleEvent targetEvent;
    public SerializableBox job;
    public TaskScope scope;
    public LifecycleEvent clearEvent;
    public CameraStateMachine destroyChannel;
    public MutexLock source;
    public SinkConfig config;

    @Override
    public final void onStateChanged(LifecycleSource lifecycleSource, LifecycleEvent event) {
        SerializableBox box = this.job;
        // The target event starts a job, keeps its handle in box and returns early, so the other
        // checks do not run for that event.
        if (event == this.targetEvent) {
            box.value = CoroutineLaunch.launch(this.scope, null, null, new LifecycleTask(this.source, this.config, null, (byte) 4), 3);
            return;
        }
        // A null handle means no job is running, and the box is cleared either way.
        if (event == this.clearEvent) {
            JobHandle running = (JobHandle) box.value;
            if (running != null) {
                running.cancel(null);
            }
            box.value = null;
        }
        // This runs even when ON_DESTROY is also the clear event, after the job has been
        // cancelled.
        if (event == LifecycleEvent.ON_DESTROY) {
            this.destroyChannel.send(UnitValue.INSTANCE);
        }
    }
}
