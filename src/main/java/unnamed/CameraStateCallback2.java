package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs CameraManager callbacks on the engine's "camera" thread by posting them to its handler.
 */
public final class CameraStateCallback2 implements Executor {
    public final CameraEngine owner;

    public CameraStateCallback2(CameraEngine engine) {
        owner = engine;
    }

    @Override
    public final void execute(Runnable command) {
        command.getClass();
        owner.handler.post(command);
    }
}
