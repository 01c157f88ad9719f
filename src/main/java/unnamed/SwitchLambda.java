/*
 * Implements one Function1 whose behaviour is picked by a kind byte fixed at construction: invoke
 * switches on that byte and casts four untyped slots, filled by the creator beforehand, to the
 * types that branch needs. The branches build settings list content, toggle a setting behind a
 * permission request, drive one frame of a fling animation, label focus-picker distances, open
 * captured media with lock-screen handling, turn a tap into a focus or metering point, and react
 * to capture progress with shutter feedback and a long-exposure timer. Branches that change camera
 * UI state update the view model's state flow with a compare-and-set retry loop. The slots must be
 * set before the first invoke, since no branch checks them for null.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.SystemClock;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.gestures.DefaultFlingBehavior;
import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.input.pointer.util.VelocityTracker1D;
import kotlin.collections.CollectionsKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Slots first to fourth have no fixed type; their meaning depends on current_step, and a slot
 * holding the wrong type for that kind fails with ClassCastException inside invoke.
 */
public final class SwitchLambda implements Function1 {
   public final byte current_step;
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   /**
    * Any kind without its own case falls to the default branch, which expects an ExposureProgress
    * argument.
    */
   public SwitchLambda(byte kind) {
      this.current_step = kind;
   }

   /**
    * Most steps return Unit.INSTANCE; step 3 returns a Registration, step 7 a Boolean and
    * step 9 a String or null. Steps 0, 3 and 5 to 8 (Compose gesture and animation internals) are
    * still out, as ClampAnimationLambda, DisposeRegistrationLambda, LayerTransformLambda,
    * DragFlingLambda, PointerSampleLambda and ZoomPressLambda.
    */
   @Override
   public final Object invoke(Object argument) {
      // The kind is read once and dispatched; the result local is reused as the label in case 9
      // and as a long-exposure marker in the default branch.
      byte kind = this.current_step;
      Long longExposureNanos = null;
      Object result = null;
      boolean handled = false;
      switch (kind) {
         // Adds the settings list blocks to the list builder.
         case 1: {
            List entries = (List) this.first;
            SettingsSnapshot model = (SettingsSnapshot) this.second;
            CoroutineScope scope = (CoroutineScope) this.third;
            CameraSettingsRepository store = (CameraSettingsRepository) this.fourth;
            ItemCollector builder = (ItemCollector) argument;
            SettingsContentLambda firstContent = new SettingsContentLambda((byte) 4);
            firstContent.uiState = model;
            firstContent.settings = scope;
            firstContent.callbacks = store;
            // Orders the slot writes before the content object is handed to the composable
            // wrapper, so another thread never sees it with unset fields; the same fence follows
            // each content setup below.
            VarHandle.storeStoreFence();
            ComposableLambdaImpl firstBlock = new ComposableLambdaImpl(1837909348, true, firstContent);
            ArrayList items = builder.items;
            items.add(firstBlock);
            SettingsContentLambda secondContent = new SettingsContentLambda((byte) 5);
            secondContent.uiState = model;
            secondContent.settings = scope;
            secondContent.callbacks = store;
            VarHandle.storeStoreFence();
            items.add(new ComposableLambdaImpl(-1580146931, true, secondContent));
            // The third block is added when entries is empty or when the scan reaches an entry
            // whose night is non-null; if every entry has a null night, the iterator runs out and
            // only two blocks are added.
            if (!entries.isEmpty()) {
               if (entries.isEmpty()) {
                  return Unit.INSTANCE;
               }
               Iterator iterator = entries.iterator();
               // The last item is only added when some entry has no attachment.
               do {
                  if (!iterator.hasNext()) {
                     return Unit.INSTANCE;
                  }
               } while (((CameraSpec) iterator.next()).night == null);
            }
            SettingsContentLambda thirdContent = new SettingsContentLambda((byte) 6);
            thirdContent.uiState = model;
            thirdContent.settings = scope;
            thirdContent.callbacks = store;
            VarHandle.storeStoreFence();
            items.add(new ComposableLambdaImpl(266298217, true, thirdContent));
            return Unit.INSTANCE;
         }
         // Toggles a setting, asking for the permission first when enabling.
         case 2: {
            CoroutineScope scope = (CoroutineScope) this.first;
            ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.second;
            State permissionGranted = (MutableState) this.third;
            CameraSettingsRepository store = (CameraSettingsRepository) this.fourth;
            boolean enabled = (Boolean) argument;
            // Only enabling while permission is missing opens the request, and the setting is not
            // written on that path; disabling always goes straight to the store.
            if (enabled && !(Boolean) permissionGranted.getValue()) {
               launcher.launch(CameraPermissionScreens.LOCATION_PERMISSIONS.toArray(new String[0]));
            } else {
               // The store update runs asynchronously in scope, so this lambda returns before it
               // completes.
               BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeCoroutine(store, enabled, null, (byte) 7));
            }
            return Unit.INSTANCE;
         }
         case 4: {
            Ref.FloatRef lastValue = (Ref.FloatRef) this.first;
            ScrollScope handler = (ScrollScope) this.second;
            Ref.FloatRef velocity = (Ref.FloatRef) this.third;
            DefaultFlingBehavior fling = (DefaultFlingBehavior) this.fourth;
            AnimationScope scope = (AnimationScope) argument;
            // Each frame scrolls by the change since the previous frame, e.g. animated value 10
            // then 25 gives a delta of 15.
            float delta = ((Number) scope.getValue()).floatValue() - lastValue.element;
            float consumed = handler.scrollBy(delta);
            // Stored after scrollBy so the next frame's delta is measured from this frame's value;
            // the velocity copy lets the caller read the speed at the point the animation stopped.
            lastValue.element = ((Number) scope.getValue()).floatValue();
            velocity.element = ((Number) scope.getVelocity()).floatValue();
            // Stop once the scroll is no longer consumed.
            if (Math.abs(delta - consumed) > 0.5F) {
               // If 15 was requested but only 14.2 consumed, the gap of 0.8 exceeds the 0.5
               // tolerance and the animation is cancelled.
               scope.cancelAnimation();
            }
            return Unit.INSTANCE;
         }
         // Labels of the focus picker in CameraControls.drawControls: the last entry is infinity; on a
         // calibrated lens the distances close to one of ZoomLevels.zoomStepSet (cm) get the focus label
         // of third, all others no label.
         case 9: {
            List ratios = (List) this.first;
            Resources resources = (Resources) this.second;
            LensInfo options = (LensInfo) this.fourth;
            Function1 formatter = (Function1) this.third;
            int index = (Integer) argument;
            double ratio = ((Number) ratios.get(index)).doubleValue();
            // The last index gets the fixed resource string whether or not options.enabled is set.
            if (index == ratios.size() - 1) {
               result = resources.getString(2131427699);
            } else if (options.enabled) {
               List allRatios = ZoomLevels.zoomSteps;
               Number number;
               // Ratios at or below 0.001 get no label, which also avoids dividing by zero or a
               // near-zero value.
               if (ratio <= 0.001) {
                  number = null;
               } else {
                  // For example, a ratio of 0.5 gives 200.0, which is then compared against each
                  // value in zoomStepSet.
                  number = 100.0 / ratio;
               }
               if (number != null) {
                  double inverse = number.doubleValue();
                  Iterable common = (Iterable) ZoomLevels.zoomStepSet;
                  // An empty collection leaves result null; an iterable that is not a collection
                  // is scanned regardless.
                  if (!(common instanceof Collection) || !((Collection) common).isEmpty()) {
                     Iterator iterator = common.iterator();
                     // Only label values close to one of the common ratios.
                     do {
                        if (!iterator.hasNext()) {
                           return result;
                        }
                     } while (!(Math.abs(((Number) iterator.next()).doubleValue() - inverse) < 0.01));
                     // The formatter receives the original ratio, not the inverted value: with
                     // 200.0 in the set and a ratio of 0.5, the label is formatter(0.5).
                     result = (String) formatter.invoke(ratio);
                  }
               }
            }
            return result;
         }
         // Opens a captured item and respects the lock screen.
         case 10: {
            KeyguardState keyguard = (KeyguardState) this.first;
            Context context = (Context) this.second;
            Activity activity = (Activity) this.third;
            CameraViewModel viewModel = (CameraViewModel) this.fourth;
            CoverEntry media = (CoverEntry) argument;
            Uri uri = media.uri;
            if (keyguard.isLocked()) {
               // On the lock screen only items dated at or after the session start are offered, in
               // the reverse of the repository's order.
               Iterable value = (Iterable) viewModel.app.getGalleryRepository().getRecentEntries().getValue();
               ArrayList list = new ArrayList<>();
               for (Object item : value) {
                  if (((RecentEntry) item).date >= viewModel.getSessionStart()) {
                     list.add(item);
                  }
               }
               Iterable ordered = CollectionsKt.reversed(list);
               int capacity = CollectionsKt.collectionSizeOrDefault(ordered, 10);
               ArrayList uris = new ArrayList<>(capacity);
               for (RecentEntry entry : (Iterable<RecentEntry>) ordered) {
                  uris.add(entry.uri);
               }
               // At most 300 URIs are attached; if the session has no items, the tapped item alone
               // is shared, so first(shown) below cannot fail on an empty list.
               List shown = CollectionsKt.take(uris, 300);
               if (shown.isEmpty()) {
                  shown = CollectionsKt.listOf(uri);
               }
               // The intent data is the tapped URI, while the clip data starts with the first
               // listed URI and carries the rest as extra items.
               Intent intent = new Intent("android.provider.action.REVIEW_SECURE").setDataAndType(uri, media.mimeType)
                       .addFlags(1);
               ClipData data = ClipData.newRawUri("", (Uri) CollectionsKt.first(shown));
               for (Uri extra : (List<Uri>) CollectionsKt.drop(shown, 1)) {
                  data.addItem(new ClipData.Item(extra));
               }
               intent.setClipData(data);
               try {
                  context.startActivity(intent);
               } catch (ActivityNotFoundException exception) {
                  // If no app handles the secure review action, content of kind 10 is deferred
                  // until the device unlocks.
                  DialogContent content = new DialogContent((byte) 10);
                  content.first = context;
                  content.second = media;
                  VarHandle.storeStoreFence();
                  ActivityUtils.runAfterUnlock(activity, true, content);
               }
            } else {
               // An unlocked device takes the normal review path with only the tapped item.
               CameraControls.startReview(context, media);
            }
            return Unit.INSTANCE;
         }
         case 11: {
            HapticHelper host = (HapticHelper) this.first;
            CameraViewModel viewModel = (CameraViewModel) this.second;
            PointerInputScope layout = (PointerInputScope) this.third;
            MutableState pressed = (MutableState) this.fourth;
            // The packed long holds the x float bits in the high 32 bits and y in the low 32; the
            // layout size is packed the same way, with integer width and height.
            long position = TapGeometry.packed(argument);
            host.view.performHapticFeedback(0);
            // Turns the position into a fraction of the layout, e.g. x = 540 on a layout 1080 wide
            // gives 0.5.
            double x = Float.intBitsToFloat((int) (position >> 32)) / (int) (TapGeometry.size(layout) >> 32);
            double y = Float.intBitsToFloat((int) (position & 0xffffffffL)) / (int) (TapGeometry.size(layout) & 0xffffffffL);
            NormalizedPoint point = new NormalizedPoint(x, y);
            MutableStateFlow uiState = viewModel._uiState;
            // In night mode or with focus locked, the tap only sets the metering point; otherwise
            // it also clears meteringOrientation, stores the point in UI state and starts a focus
            // run.
            if (((CameraUiState) uiState.getValue()).mode != CaptureMode.NIGHT && !viewModel.isFocusLocked()) {
               viewModel.meteringOrientation = null;
               Object expected;
               CameraUiState updated;
               // The copy is rebuilt from the latest state until compareAndSet succeeds, so
               // concurrent changes to other fields are not lost.
               do {
                  Object value;
                  expected = value = uiState.getValue();
                  updated = CameraUiState.copy((CameraUiState) value, 0, null, 0.0, 0, point, true, false, null, null, 0, null, false, 0, 0,
                          false, false, null, null, null, 0, false, null, 4194255);
               } while (!uiState.compareAndSet(expected, updated));
               CameraEngine controller = viewModel.controller;
               // Focusing runs on the controller's own scope, after the state already holds the
               // new point.
               BuildersKt.launch(controller.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FocusTask(controller, point, true, null));
            } else {
               viewModel.setMeteringPoint(point);
            }
            // Cleared on both paths once the tap has been handled.
            pressed.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
         // Plays the shutter once per exposure and sets the long-exposure timer (ExposureProgress).
         default: {
            AtomicBoolean announced = (AtomicBoolean) this.first;
            CameraViewModel viewModel = (CameraViewModel) this.second;
            CameraUiState current = (CameraUiState) this.third;
            AtomicBoolean cancelled = (AtomicBoolean) this.fourth;
            ExposureProgress progress = (ExposureProgress) argument;
            Unit unit = Unit.INSTANCE;
            Long exposureNanos = progress.exposureNanos;
            // Only exposures of at least half a second count as long exposures.
            if (exposureNanos != null && exposureNanos.longValue() >= 500000000L) {
               // The result local doubles as the flag that this is a long exposure; 2000000000 ns
               // becomes 2000 ms below.
               longExposureNanos = exposureNanos;
               result = longExposureNanos;
            }
            if (progress.finished || result != null) {
               // The shared flag makes the sound and flash fire once per exposure, whether
               // triggered by finishing or by a long exposure starting; the flash is emitted even
               // when the sound is muted.
               if (announced.compareAndSet(false, true)) {
                  // Muting takes precedence; otherwise the sound plays if the user setting is on
                  // or the platform requires a shutter sound.
                  if (!viewModel.getShutterMuted() && (current.settings.shutterSound || MediaActionSound.mustPlayShutterSound())) {
                     viewModel.mediaActionSound.play(0);
                  }
                  viewModel._shutterFlashes.tryEmit(unit);
               }
               if (result != null) {
                  long durationMillis = longExposureNanos.longValue() / 1000000L;
                  MutableStateFlow uiState = viewModel._uiState;
                  Object expected;
                  CameraUiState updated;
                  do {
                     Object value;
                     expected = value = uiState.getValue();
                     updated = (CameraUiState) value;
                     // The timer is set only if not cancelled and either no timer is shown yet or
                     // the finished exposure's start plus duration is still ahead; with start 1000
                     // and duration 2000, uptime 2500 qualifies but 3500 does not, and then
                     // compareAndSet stores the unchanged value.
                     if (!cancelled.get() && (updated.longExposure == null || progress.finished && SystemClock.uptimeMillis() < progress.startMillis + durationMillis)) {
                        long startMillis = progress.startMillis;
                        ExposureTimer timer = new ExposureTimer();
                        timer.startMillis = startMillis;
                        timer.durationMillis = durationMillis;
                        VarHandle.storeStoreFence();
                        updated = CameraUiState.copy(updated, 0, null, 0.0, 0, null, false, false, null, null, 0, null, false, 0,
                                0, false, false, timer, null, null, 0, false, null, 4128767);
                     }
                  } while (!uiState.compareAndSet(expected, updated));
               }
            }
            // Unit is returned for every progress update, long exposure or not.
            return unit;
         }
      }
   }
}
