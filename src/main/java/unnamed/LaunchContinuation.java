/*
 * A no-argument callback whose label selects between two actions that share the same fields, with
 * the Object fields cast to different types per label. Label 0 clears loadingState and launches a
 * LaunchTask on scope. Any other label either refreshes the CameraViewModel session or clears
 * loading and launches an action with one of two strings.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import sh.hnet.camera.CameraApplication;

public final class LaunchContinuation implements Function0 {
    public final byte label;
    public CoroutineScope scope;
    public MutableState loadingState;
    /**
     * Holds a CameraApplication for label 0 and a CameraViewModel otherwise; settings and
     * continuation also change type by label. A wrong type throws ClassCastException on invoke.
     */
    public Object application;
    public Object settings;
    public Object continuation;
    public MutexRunner callback;
    public String text;

    public LaunchContinuation(byte label) {
        this.label = label;
    }

    @Override
    public final Object invoke() {
        byte label = this.label;
        Unit unit = Unit.INSTANCE;
        switch (label) {
            case 0: {
                CoroutineScope scope = this.scope;
                MutableState loadingState = this.loadingState;
                CameraApplication application = (CameraApplication) this.application;
                BackupFile settings = (BackupFile) this.settings;
                Function0 continuation = (Function0) this.continuation;
                MutexRunner callback = this.callback;
                String text = this.text;
                // loadingState is set to null before the task is launched, so it is already
                // cleared when the task starts.
                loadingState.setValue(null);
                // The coroutine uses the default start mode and adds nothing to the scope's
                // context; the trailing null and byte 0 go to the LaunchTask constructor.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchTask(application, settings, continuation, callback, text, null, (byte) 0));
                return unit;
            }
            default: {
                CameraViewModel application = (CameraViewModel) this.application;
                SettingsSnapshot settings = (SettingsSnapshot) this.settings;
                String text = this.text;
                String continuation = (String) this.continuation;
                MutableState loadingState = this.loadingState;
                CoroutineScope scope = this.scope;
                MutexRunner callback = this.callback;
                // In low frame rate mode, loadingState is left untouched and no action is
                // launched.
                if (application.isLowFrameRateMode()) {
                    application.refreshSession();
                } else {
                    loadingState.setValue(Boolean.FALSE);
                    // With videoHevc false the continuation string is passed, otherwise text.
                    CameraScreens.launchAction(scope, callback, !settings.videoHevc ? continuation : text);
                }
                return unit;
            }
        }
    }
}
