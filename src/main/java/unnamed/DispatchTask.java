/*
 * Runs one of several camera-screen actions when invoked with no arguments, reading its inputs
 * from loosely typed fields whose meaning depends on kind. Kind 4 guards a state flag and launches
 * MainScreenEffect. Every other kind takes the default path. That path clears a state, snapshots
 * the view model's current capture settings, and starts two coroutines: a ViewModelLauncher on the
 * view model's own scope and a BurstTask on the supplied scope. The fields must be filled before
 * invoke, because each branch casts them to specific types and fails with a ClassCastException or
 * NullPointerException on a mismatch.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.media.MediaCodec;
import android.os.Handler;

import java.io.Serializable;
import java.lang.invoke.VarHandle;

public final class DispatchTask implements Function0 {
    public final byte kind;
    /**
     * arg1 to arg4, tag and receiver are generic slots, and each branch of invoke casts them to
     * its own types in its own order.
     */
    public java.lang.Object arg1;
    public java.lang.Object arg2;
    public java.lang.Object arg3;
    public java.lang.Object arg4;
    public Serializable tag;

    /**
     * This constructor leaves every slot null, so the caller must assign the slots before invoke
     * runs.
     */
    public DispatchTask(byte b) {
        this.kind = b;
    }

    public java.lang.Object receiver;

    /**
     * The parameter order differs from the field order: the String goes into tag and the sixth
     * object goes into arg4.
     */
    public DispatchTask(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3, java.lang.Object obj4, String str, java.lang.Object obj5, byte b) {
        this.kind = b;
        this.receiver = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.tag = str;
        this.arg4 = obj5;
    }

    @Override
    public final java.lang.Object invoke() {
        byte taskKind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = 1;
        int sourceChanged = 0;
        switch (taskKind) {
            case 4:
                CoroutineScope coroutineScope = (CoroutineScope) receiver;
                MutableState focusStateFlow = (MutableState) arg1;
                CameraViewModel cameraViewModel = (CameraViewModel) arg2;
                Function1 callback = (Function1) arg3;
                String effectKey = (String) tag;
                MutexRunner shutterState = (MutexRunner) arg4;
                // Setting the flag to true before launching makes a second invoke a no-op until
                // something sets the flag back to false, so only one MainScreenEffect starts per
                // cycle.
                if (!((Boolean) focusStateFlow.getValue()).booleanValue()) {
                    focusStateFlow.setValue(Boolean.TRUE);
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainScreenEffect(cameraViewModel, callback, effectKey, coroutineScope, shutterState, focusStateFlow, null));
                }
                return unit;
            // Kinds 0 to 3 live in DispatchTaskBodies.
            default:
                CameraViewModel cameraViewModel2 = (CameraViewModel) receiver;
                CoroutineScope coroutineScope2 = (CoroutineScope) arg1;
                MutableState focusStateFlow2 = (MutableState) arg2;
                MutexRunner shutterState2 = (MutexRunner) arg3;
                String burstFirst = (String) tag;
                String burstSecond = (String) arg4;
                // The state is cleared before any coroutine launches, so observers see null at
                // once.
                focusStateFlow2.setValue(null);
                // The settings are read once here, so both launched tasks work from the same
                // snapshot even if uiState changes later.
                CaptureSettings cameraSettings = ((CameraUiState) cameraViewModel2.uiState.getValue()).settings;
                BuildersKt.launch(ViewModelKt.getViewModelScope(cameraViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelLauncher(cameraViewModel2, null, (byte) 9));
                // The snapshot copies ISO, exposure time, EV steps, focus distance and white
                // balance, in that order, into TextStyleValues for the BurstTask.
                TextStyleValues textStyleValues = new TextStyleValues(cameraSettings.getIso(), cameraSettings.getExposureTime(), cameraSettings.getEvSteps(), cameraSettings.getFocusDistance(), cameraSettings.getWhiteBalance());
                // The burst runs on the caller's scope with the shutter MutexRunner and the two
                // tag strings. The view-model task, in contrast, is bound to the view model's
                // lifetime.
                BuildersKt.launch(coroutineScope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new BurstTask(shutterState2, burstFirst, burstSecond, cameraViewModel2, textStyleValues, null, (byte) 7));
                return unit;
        }
    }
}
