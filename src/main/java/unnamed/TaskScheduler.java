package unnamed;

/**
 * Schedules work at a given time, or after a delay that returns a handle.
 */
public interface TaskScheduler {
    void scheduleAt(long time, CameraStateMachine cameraStateMachine);

    TaskHandle scheduleDelayed(long delay, Runnable runnable, Pipeline pipeline);
}
