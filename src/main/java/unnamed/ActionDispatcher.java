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
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs one of several callbacks chosen by classId. Each case reads the five generic fields as the
 * types it expects, so the fields must match the id.
 */
public final class ActionDispatcher implements Function1 {
    public final byte classId;
    public Object activity;
    public Object payload;
    public Object context;
    public MutableState stateHolder;
    public Object state;

    /**
     * Leaves every field null; the caller must fill the fields the chosen case reads before
     * runAction is called.
     */
    public ActionDispatcher(byte b) {
        this.classId = b;
    }

    /**
     * Fixes classId at 5, the permission-result case, and fills the five inputs that case reads.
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
        String str;
        byte b = this.classId;
        ActionResult actionResult = null;
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        // Any id without its own case falls into the tap-to-focus default.
        switch (b) {
            case 0:
                SessionBox sessionBox = (SessionBox) this.activity;
                SessionData sessionData2 = (SessionData) this.payload;
                String str2 = (String) this.context;
                ControlPanel controlPanel = (ControlPanel) this.state;
                MutableState focusStateFlow = this.stateHolder;
                Scope scope = (Scope) obj;
                CallbackRef ref = new CallbackRef();
                ref.value = focusStateFlow;
                // Keeps the write to ref.value from being reordered after the later stores that
                // hand ref to other objects.
                VarHandle.storeStoreFence();
                Bundle bundle = sessionData2.pendingResults;
                Map map = sessionData2.codeToKey;
                LinkedHashMap linkedHashMap = sessionData2.parsedResults;
                str2.getClass();
                LinkedHashMap linkedHashMap2 = sessionData2.keyToCode;
                // A key keeps its code once assigned. A new key takes the first code in the
                // sequence that no other key holds, and both maps are updated together.
                Integer num = (Integer) linkedHashMap2.get(str2);
                if (num == null) {
                    LazyInitializer lazyInitializer = new LazyInitializer((byte) 0);
                    TransformLambda transformLambda = new TransformLambda((byte) 6);
                    transformLambda.source = lazyInitializer;
                    VarHandle.storeStoreFence();
                    FilterSpec filterSpec = new FilterSpec((byte) 2);
                    filterSpec.source = lazyInitializer;
                    filterSpec.predicate = transformLambda;
                    VarHandle.storeStoreFence();
                    Iterator it = ((tz) SequenceUtils.first(filterSpec)).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // Reached only when every code in the sequence is already taken.
                            Errors.fail("Sequence contains no element matching the predicate.");
                            return actionResult;
                        }
                        Number number = (Number) it.next();
                        if (!map.containsKey(number.intValue())) {
                            int intValue = number.intValue();
                            map.put(intValue, str2);
                            linkedHashMap2.put(str2, Integer.valueOf(intValue));
                            break;
                        }
                    }
                }
                Map map3 = sessionData2.keyToCallback;
                str = str2;
                ValueHolder valueHolder = new ValueHolder();
                valueHolder.ref = ref;
                valueHolder.panel = controlPanel;
                VarHandle.storeStoreFence();
                // Registering replaces any earlier callback for the same key.
                map3.put(str, valueHolder);
                // A result parsed before this registration is delivered once and removed, so it is
                // not replayed on a later registration.
                if (linkedHashMap.containsKey(str)) {
                    Object obj2 = linkedHashMap.get(str);
                    linkedHashMap.remove(str);
                    ((Function1) ((MutableState) ref.value).getValue()).invoke(obj2);
                }
                // A result saved in the bundle is converted by the panel before delivery, and is
                // likewise removed so it runs only once.
                CachedResult cachedResult = bundle.getParcelable(str, CachedResult.class);
                if (cachedResult != null) {
                    bundle.remove(str);
                    int i = cachedResult.resultCode;
                    Object restore = controlPanel.restore(cachedResult.data, i);
                    ((Function1) ((MutableState) ref.value).getValue()).invoke(restore);
                }
                PendingRequest pendingRequest = new PendingRequest();
                pendingRequest.handler = sessionData2;
                pendingRequest.label = str;
                pendingRequest.session = controlPanel;
                VarHandle.storeStoreFence();
                // The request is stored on the box before the box is returned inside the result.
                sessionBox.request = pendingRequest;
                ActionResult actionResult2 = new ActionResult((byte) 0);
                actionResult2.box = sessionBox;
                VarHandle.storeStoreFence();
                return actionResult2;
            case 1:
                ActionList actionList = (ActionList) this.activity;
                MutableState focusStateFlow2 = this.stateHolder;
                MutableState focusStateFlow3 = (MutableState) this.payload;
                Context context = (Context) this.context;
                ActionTarget actionTarget = (ActionTarget) this.state;
                ActionScope actionScope = (ActionScope) obj;
                actionScope.getClass();
                LaunchOptions launchOptions = new LaunchOptions((byte) 0);
                launchOptions.actions = actionList;
                launchOptions.stateHolder = focusStateFlow2;
                launchOptions.payload = focusStateFlow3;
                launchOptions.context = context;
                VarHandle.storeStoreFence();
                // The list keeps insertion order, so the launch entry always comes before the
                // payload entry.
                ComposableLambdaImpl pointerState = new ComposableLambdaImpl(-713899076, true, launchOptions);
                ArrayList arrayList = actionScope.entries;
                arrayList.add(pointerState);
                ActionPayload actionPayload = new ActionPayload((byte) 0);
                actionPayload.target = actionTarget;
                VarHandle.storeStoreFence();
                arrayList.add(new ComposableLambdaImpl(-1223638619, true, actionPayload));
                return unit;
            case 2:
                Activity activity = (Activity) this.activity;
                Context context2 = (Context) this.payload;
                CoroutineScope coroutineScope = (CoroutineScope) this.context;
                MutableState focusStateFlow4 = this.stateHolder;
                CameraSettingsRepository cameraSettingsRepository = (CameraSettingsRepository) this.state;
                Map map2 = (Map) obj;
                map2.getClass();
                // Rationale is checked over every requested permission, not only the denied ones.
                boolean shouldShowRationale = LoopSupport.shouldShowRationale(activity, (String[]) ((Collection) map2.keySet()).toArray(new String[0]));
                LoopSupport.checkGranted(context2, (String[]) ((Collection) map2.keySet()).toArray(new String[0]));
                Iterable iterable = (Iterable) map2.values();
                // true as soon as any permission was granted
                z = false;
                // An empty map counts as nothing granted.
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
                // If granted, start the repository work in the coroutine scope. Otherwise, when a
                // rationale applies, open this app's system settings page.
                if (((Boolean) focusStateFlow4.getValue()).booleanValue()) {
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectLambda(cameraSettingsRepository, null, (byte) 2));
                } else if (shouldShowRationale) {
                    Uri fromParts = Uri.fromParts("package", context2.getPackageName(), null);
                    // The new-task flag is needed because context2 may not be an Activity.
                    Intent addFlags = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", fromParts).addFlags(268435456);
                    context2.startActivity(addFlags);
                }
                return unit;
            case 3:
                Object obj3 = this.activity;
                Set set = (Set) this.payload;
                Set set2 = (Set) this.context;
                MutableState focusStateFlow5 = this.stateHolder;
                MutableState focusStateFlow6 = (MutableState) this.state;
                Scope scope2 = (Scope) obj;
                EffectEntry effectEntry = new EffectEntry();
                effectEntry.source = obj3;
                effectEntry.firstSet = set;
                effectEntry.secondSet = set2;
                effectEntry.firstState = focusStateFlow5;
                effectEntry.secondState = focusStateFlow6;
                VarHandle.storeStoreFence();
                // Only bundles the inputs; nothing runs until the entry is used.
                return effectEntry;
            case 4:
                CacheFileHolder cacheFileHolder = (CacheFileHolder) this.activity;
                StateBits stateBits = (StateBits) this.payload;
                MutableState focusStateFlow7 = this.stateHolder;
                StateBits stateBits2 = (StateBits) this.context;
                MutableState focusStateFlow8 = (MutableState) this.state;
                Context context3 = (Context) obj;
                context3.getClass();
                // Builds a new VideoView on each call. The view is stored in the state before it
                // is returned.
                VideoView videoView = new VideoView(context3);
                // Plays from the cached file's path. The listeners below report preparation and
                // completion through the shared bits.
                videoView.setVideoPath(cacheFileHolder.file.getPath());
                PlayerPreparedListener playerPreparedListener = new PlayerPreparedListener();
                playerPreparedListener.view = videoView;
                playerPreparedListener.state = stateBits;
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
                Boolean bool = (Boolean) obj;
                focusStateFlow9.setValue(bool);
                // A grant, or no activity to query, always clears the flag below.
                if (!bool.booleanValue() && activity2 != null) {
                    String str3 = strArr[0];
                    str3.getClass();
                    // Counts as blocked only if the permission was asked before and no rationale
                    // is offered now. A first denial reads false, because the asked flag is
                    // written after this read.
                    z = activity2.getSharedPreferences("first_run", 0).getBoolean("asked:".concat(str3), false) && !activity2.shouldShowRequestPermissionRationale(strArr[0]);
                    focusStateFlow10.setValue(Boolean.valueOf(z));
                    context4.getClass();
                    SharedPreferences sharedPreferences = context4.getSharedPreferences("first_run", 0);
                    sharedPreferences.getClass();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.getClass();
                    // Marked as asked on every outcome. Only the first permission in the array is
                    // tracked, so an empty array throws.
                    edit.putBoolean("asked:" + strArr[0], true);
                    edit.apply();
                    return unit;
                }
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
                CameraController cameraController = (CameraController) this.activity;
                ChangeTracker changeTracker = (ChangeTracker) this.payload;
                State readableState = this.stateHolder;
                MutableState focusStateFlow11 = (MutableState) this.context;
                Navigation navigation = (Navigation) this.state;
                OffsetFormatter offsetFormatter = (OffsetFormatter) obj;
                // The high 32 bits hold x and the low 32 bits hold y as float bits. The size packs
                // width and height as ints in the same way.
                float x = Float.intBitsToFloat((int) (offsetFormatter.packed >> 32));
                // Dividing by the size gives a relative position; for example, x 540 on width 1080
                // gives 0.5.
                float relativeX = x / ((int) (((SizeHolder) changeTracker).packedSize >> 32));
                long j = offsetFormatter.packed;
                cameraController.onFocusRequested(new Point2(relativeX, Float.intBitsToFloat((int) (j & 4294967295L)) / ((int) (((SizeHolder) changeTracker).packedSize & 4294967295L))));
                Set set3 = CameraControls.LargeSizeSteps;
                // Night and pro modes leave the flag unchanged; every other mode sets it true.
                if (((ViewState) readableState.getValue()).mode != CaptureMode.NIGHT && ((ViewState) readableState.getValue()).mode != CaptureMode.PRO) {
                    focusStateFlow11.setValue(Boolean.TRUE);
                }
                // The tap time is recorded in every mode.
                navigation.recordTime(System.currentTimeMillis());
                return unit;
        }
    }
}
