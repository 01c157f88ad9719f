package unnamed;

import sh.hnet.camera.CameraApplication;

/**
 * One class backs two bodies: label 0 runs the first case and any other label the default, and the
 * untyped fields are cast to different types in each.
 */
public final class LaunchContinuation implements tl0 {
    public final byte label;
    public u10 scope;
    public uc1 loadingState;
    public Object application;
    public Object settings;
    public Object continuation;
    public ca2 callback;
    public String text;

    public LaunchContinuation(byte label) {
        this.label = label;
    }

    @Override
    public final Object a() {
        byte label = this.label;
        wn2 unit = wn2.a;
        switch (label) {
            case 0: {
                u10 scope = this.scope;
                uc1 loadingState = this.loadingState;
                CameraApplication application = (CameraApplication) this.application;
                BackupFile settings = (BackupFile) this.settings;
                tl0 continuation = (tl0) this.continuation;
                ca2 callback = this.callback;
                String text = this.text;
                // Loading state is cleared before the task is started on scope.
                loadingState.setValue(null);
                dm.G(scope, null, null, new LaunchTask(application, settings, continuation, callback, text, null, (byte) 0), 3);
                return unit;
            }
            default: {
                CameraController application = (CameraController) this.application;
                CameraSettings settings = (CameraSettings) this.settings;
                String text = this.text;
                String continuation = (String) this.continuation;
                uc1 loadingState = this.loadingState;
                u10 scope = this.scope;
                ca2 callback = this.callback;
                // In low frame rate mode only the session is refreshed. Otherwise loading is set
                // false and the action gets continuation, or text when videoHevc is set.
                if (application.isLowFrameRateMode()) {
                    application.refreshSession();
                } else {
                    loadingState.setValue(Boolean.FALSE);
                    CameraControls.launchAction(scope, callback, !settings.videoHevc ? continuation : text);
                }
                return unit;
            }
        }
    }
}
