/*
 * Acts as a one-argument callback whose behaviour is chosen by classId. Id 2 handles a
 * multi-permission result map, id 5 handles a single-permission Boolean result, id 4 builds a
 * VideoView for a cached file, and every other id turns a tap Offset into a metering point. The
 * five untyped fields are the shared inputs. The five-argument constructor fills them for id 5;
 * otherwise the creator must assign them, with the types that case casts them to, before invoke
 * runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs one of several callbacks chosen by classId. Each case reads the five generic fields as the
 * types it expects, so the fields must match the id.
 * Ids 0, 1 and 3 are UiActionDispatcher's; here they fall into the tap-to-focus default.
 */
public final class ActionDispatcher implements Function1 {
    public final byte classId;
    public Object activity;
    public Object payload;
    public Object context;
    public MutableState stateHolder;
    public Object state;

    /**
     * Sets only the id, so the five fields stay null until the creator assigns them; each branch
     * dereferences some of them.
     */
    public ActionDispatcher(byte b) {
        this.classId = b;
    }

    /**
     * Id 5 wiring: the activity is used for the rationale check, strArr[0] names the permission,
     * and the context stores the asked flag. The first state receives the grant result and the
     * second receives the permanently-denied flag.
     */
    public ActionDispatcher(Activity activity, String[] strArr, Context context, MutableState focusStateFlow, MutableState focusStateFlow2) {
        this.classId = (byte) 5;
        this.activity = activity;
        this.payload = strArr;
        this.context = context;
        this.stateHolder = focusStateFlow;
        this.state = focusStateFlow2;
    }

    @Override // unnamed.Callback
    public final Object invoke(Object obj) {
        byte b = this.classId;
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 2:
                Activity activity = (Activity) this.activity;
                Context context2 = (Context) this.payload;
                CoroutineScope coroutineScope = (CoroutineScope) this.context;
                MutableState focusStateFlow4 = this.stateHolder;
                CameraSettingsRepository cameraSettingsRepository = (CameraSettingsRepository) this.state;
                // Id 2: obj maps each requested permission name to whether it was granted, and
                // getClass fails fast on a null map.
                Map map2 = (Map) obj;
                map2.getClass();
                // Both helpers get the same key array, so the rationale check and the grant check
                // cover exactly the requested names.
                boolean shouldShowRationale = LoopSupport.shouldShowRationale(activity, (String[]) ((Collection) map2.keySet()).toArray(new String[0]));
                LoopSupport.checkGranted(context2, (String[]) ((Collection) map2.keySet()).toArray(new String[0]));
                Iterable iterable = (Iterable) map2.values();
                // true as soon as any permission was granted
                z = false;
                // An empty map leaves z false, so no results counts as not granted. Otherwise one
                // true value is enough: CAMERA false with RECORD_AUDIO true gives true.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it2 = iterable.iterator();
                    while (it2.hasNext()) {
                        if (((Boolean) it2.next()).booleanValue()) {
                            z = true;
                            break;
                        }
                    }
                }
                focusStateFlow4.setValue(Boolean.valueOf(z));
                // The value just written is read back. On a grant, EffectLambda id 2 runs with the
                // repository on the given scope; on a denial with the rationale flag set, the
                // details settings screen for context2's package opens.
                if (((Boolean) focusStateFlow4.getValue()).booleanValue()) {
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectLambda(cameraSettingsRepository, null, (byte) 2));
                } else if (shouldShowRationale) {
                    Uri fromParts = Uri.fromParts("package", context2.getPackageName(), null);
                    Intent addFlags = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", fromParts).addFlags(268435456);
                    context2.startActivity(addFlags);
                }
                return unit;
            case 4:
                // Id 4: obj is the Context that hosts the new view, the video path comes from the
                // cached file, and stateBits is shared by both listeners.
                CacheFileHolder cacheFileHolder = (CacheFileHolder) this.activity;
                MutableIntState stateBits = (MutableIntState) this.payload;
                MutableState focusStateFlow7 = this.stateHolder;
                MutableIntState stateBits2 = (MutableIntState) this.context;
                MutableState focusStateFlow8 = (MutableState) this.state;
                Context context3 = (Context) obj;
                context3.getClass();
                VideoView videoView = new VideoView(context3);
                videoView.setVideoPath(cacheFileHolder.file.getPath());
                PlayerPreparedListener playerPreparedListener = new PlayerPreparedListener();
                playerPreparedListener.view = videoView;
                playerPreparedListener.state = stateBits;
                // Keeps the listener's field stores ordered before the store that hands it to the
                // view, so a reader that obtains the listener sees its fields set; the second
                // fence does the same.
                VarHandle.storeStoreFence();
                videoView.setOnPreparedListener(playerPreparedListener);
                PlaybackCompletionListener playbackCompletionListener = new PlaybackCompletionListener();
                playbackCompletionListener.stateHolder = focusStateFlow7;
                playbackCompletionListener.state = stateBits;
                playbackCompletionListener.other = stateBits2;
                VarHandle.storeStoreFence();
                videoView.setOnCompletionListener(playbackCompletionListener);
                focusStateFlow8.setValue(videoView);
                return videoView;
            case 5:
                Activity activity2 = (Activity) this.activity;
                String[] strArr = (String[]) this.payload;
                Context context4 = (Context) this.context;
                MutableState focusStateFlow9 = this.stateHolder;
                MutableState focusStateFlow10 = (MutableState) this.state;
                // Id 5: the Boolean grant result is stored unchanged in the first state.
                Boolean bool = (Boolean) obj;
                focusStateFlow9.setValue(bool);
                // A denial sets the flag only after an earlier ask with no rationale now shown. A
                // second denial after further prompts were blocked reads asked true and rationale
                // false, giving true; a first denial reads asked false, giving false.
                if (!bool.booleanValue() && activity2 != null) {
                    String str3 = strArr[0];
                    str3.getClass();
                    z = activity2.getSharedPreferences("first_run", 0).getBoolean("asked:".concat(str3), false) && !activity2.shouldShowRequestPermissionRationale(strArr[0]);
                    focusStateFlow10.setValue(Boolean.valueOf(z));
                    context4.getClass();
                    // The asked mark is written only after the read above, so the current request
                    // never counts as its own earlier ask.
                    SharedPreferences sharedPreferences = context4.getSharedPreferences("first_run", 0);
                    sharedPreferences.getClass();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.getClass();
                    edit.putBoolean("asked:" + strArr[0], true);
                    edit.apply();
                    return unit;
                }
                // A grant, or a missing activity, clears the flag but still records the ask. An
                // empty permission array fails at index 0 on either path.
                z = false;
                focusStateFlow10.setValue(Boolean.valueOf(z));
                context4.getClass();
                SharedPreferences sharedPreferences2 = context4.getSharedPreferences("first_run", 0);
                sharedPreferences2.getClass();
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.getClass();
                edit2.putBoolean("asked:" + strArr[0], true);
                edit2.apply();
                return unit;
            default:
                CameraViewModel cameraController = (CameraViewModel) this.activity;
                PointerInputScope changeTracker = (PointerInputScope) this.payload;
                State readableState = this.stateHolder;
                MutableState focusStateFlow11 = (MutableState) this.context;
                Navigation navigation = (Navigation) this.state;
                Offset offsetFormatter = (Offset) obj;
                // Default: the packed Offset holds x as float bits in its high 32 bits and y in
                // its low 32. Each is divided by the matching half of the scope's packed size, so
                // a tap at 540 across a 1080-wide area gives 0.5.
                float x = Float.intBitsToFloat((int) (offsetFormatter.getPackedValue() >> 32));
                float relativeX = x / ((int) (SizeHolder.packedSize(changeTracker) >> 32));
                long j = offsetFormatter.getPackedValue();
                cameraController.setMeteringPoint(new NormalizedPoint(relativeX, Float.intBitsToFloat((int) (j & 4294967295L)) / ((int) (SizeHolder.packedSize(changeTracker) & 4294967295L))));
                Set set3 = CameraControls.LargeSizeSteps;
                // The metering point is set in every mode, but the flag state is raised only
                // outside NIGHT and PRO.
                if (((CameraUiState) readableState.getValue()).mode != CaptureMode.NIGHT && ((CameraUiState) readableState.getValue()).mode != CaptureMode.PRO) {
                    focusStateFlow11.setValue(Boolean.TRUE);
                }
                navigation.recordTime(System.currentTimeMillis());
                return unit;
        }
    }
}
