/*
 * Plain mutable holder for an enabled flag, a timestamp and camera state.
 */
package unnamed;

public final class CameraStateHolder extends ComposeBase {

    public boolean enabled;
    public long timestamp;
    public IndirectPointerInputChange cameraState;
}
