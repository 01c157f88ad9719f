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
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.input.pointer.util.VelocityTracker1D;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs one of several callbacks chosen by current_step; the meaning and type of first to fourth
 * depend entirely on that step, and each case casts them to the types it expects.
 */
public final class SwitchLambda implements Function1 {
   public final byte current_step;
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   public SwitchLambda(byte kind) {
      this.current_step = kind;
   }

   /**
    * Builds the step-10 callback, which opens a captured item and respects the lock screen.
    */
   public SwitchLambda(KeyguardState keyguard, Context context, Activity activity, CameraViewModel viewModel) {
      this.current_step = 10;
      this.first = keyguard;
      this.second = context;
      this.third = activity;
      this.fourth = viewModel;
   }

   /**
    * Most steps return Unit.INSTANCE; step 3 returns a Registration, step 7 a Boolean and
    * step 9 a String or null.
    * Step 9 now stands in FocusLabelLambda.
    */
   @Override
   public final Object invoke(Object argument) {
      byte kind = this.current_step;
      Long longExposureNanos = null;
      Object result = null;
      boolean handled = false;
      switch (kind) {
         case 0: {
            // Clamps the animated value. If it was out of range, the clamped value is written to
            // both holders, the listener is notified, the animation is cancelled and clamped is
            // set. Otherwise only the listener is notified.
            ValueAnimation animation = (ValueAnimation) this.first;
            AnimationHolder holder = (AnimationHolder) this.second;
            Function1 listener = (Function1) this.third;
            BoolBox clamped = (BoolBox) this.fourth;
            AnimationScope scope = (AnimationScope) argument;
            AnimationSync.syncState(scope, animation.holder);
            State valueState = scope.valueState;
            Object clampedValue = animation.clampValue(valueState.getValue());
            if (!Equality.areEqual(clampedValue, valueState.getValue())) {
               animation.holder.valueState.setValue(clampedValue);
               holder.valueState.setValue(clampedValue);
               if (listener != null) {
                  listener.invoke(animation);
               }
               scope.cancelAnimation();
               clamped.value = true;
            } else if (listener != null) {
               listener.invoke(animation);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            List entries = (List) this.first;
            ScreenModel model = (ScreenModel) this.second;
            CoroutineScope scope = (CoroutineScope) this.third;
            SettingsStore store = (SettingsStore) this.fourth;
            ListBuilder builder = (ListBuilder) argument;
            ItemContent firstContent = new ItemContent((byte) 4);
            firstContent.first = model;
            firstContent.second = scope;
            firstContent.third = store;
            // Orders the field writes before the content object is published inside the block, so
            // a reader never sees it half filled.
            VarHandle.storeStoreFence();
            ComposableLambdaImpl firstBlock = new ComposableLambdaImpl(1837909348, true, firstContent);
            ArrayList items = builder.items;
            items.add(firstBlock);
            ItemContent secondContent = new ItemContent((byte) 5);
            secondContent.first = model;
            secondContent.second = scope;
            secondContent.third = store;
            VarHandle.storeStoreFence();
            items.add(new ComposableLambdaImpl(-1580146931, true, secondContent));
            // With no entries the third block is always added. Otherwise it is added only when the
            // scan finds an entry whose attachment is non-null; if none has one, the method
            // returns with two blocks.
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
               } while (((CaptureEntry) iterator.next()).attachment == null);
            }
            ItemContent thirdContent = new ItemContent((byte) 6);
            thirdContent.first = model;
            thirdContent.second = scope;
            thirdContent.third = store;
            VarHandle.storeStoreFence();
            items.add(new ComposableLambdaImpl(266298217, true, thirdContent));
            return Unit.INSTANCE;
         }
         case 2: {
            CoroutineScope scope = (CoroutineScope) this.first;
            PermissionLauncher launcher = (PermissionLauncher) this.second;
            State permissionGranted = (MutableState) this.third;
            SettingsStore store = (SettingsStore) this.fourth;
            boolean enabled = (Boolean) argument;
            // Enabling without the permission asks for it and does not toggle the setting;
            // disabling always goes through the toggle task.
            if (enabled && !(Boolean) permissionGranted.getValue()) {
               launcher.launch(PermissionLists.REQUIRED.toArray(new String[0]));
            } else {
               Coroutines.launch(scope, null, null, new ToggleTask(store, enabled, null, (byte) 7), 3);
            }
            return Unit.INSTANCE;
         }
         case 3: {
            Set activeKeys = (Set) this.first;
            Object key = this.second;
            Set pendingKeys = (Set) this.third;
            MutableState state = (MutableState) this.fourth;
            DisposeScope disposeScope = (DisposeScope) argument;
            // The key is recorded as active before the Registration that refers to it is handed
            // out.
            activeKeys.add(key);
            Registration registration = new Registration();
            registration.activeKeys = activeKeys;
            registration.key = key;
            registration.pendingKeys = pendingKeys;
            registration.state = state;
            VarHandle.storeStoreFence();
            return registration;
         }
         case 4: {
            FloatBox lastValue = (FloatBox) this.first;
            ScrollHandler handler = (ScrollHandler) this.second;
            FloatBox velocity = (FloatBox) this.third;
            FlingScope fling = (FlingScope) this.fourth;
            AnimationScope scope = (AnimationScope) argument;
            // Delta since the previous frame. lastValue is updated after scrollBy, so each frame
            // passes on only the new change.
            float delta = ((Number) scope.valueState.getValue()).floatValue() - lastValue.value;
            float consumed = handler.scrollBy(delta);
            lastValue.value = ((Number) scope.valueState.getValue()).floatValue();
            velocity.value = ((Number) scope.getVelocity()).floatValue();
            // Stop once the scroll is no longer consumed.
            if (Math.abs(delta - consumed) > 0.5F) {
               scope.cancelAnimation();
            }
            return Unit.INSTANCE;
         }
         case 5: {
            TransformState state = (TransformState) this.first;
            AnimatedValue alphaSource = (AnimatedValue) this.second;
            AnimatedValue scaleSource = (AnimatedValue) this.third;
            AnimatedValue originSource = (AnimatedValue) this.fourth;
            LayerScope layer = (LayerScope) argument;
            float scale = 1.0F;
            float alpha;
            if (alphaSource != null) {
               alpha = ((Number) alphaSource.getValue()).floatValue();
            } else {
               alpha = 1.0F;
            }
            GestureInput gesture = state.gesture;
            AnimationSlot originAnimation = state.originAnimation;
            AnimationSlot scaleAnimation = state.scaleAnimation;
            AnimationSlot alphaAnimation = state.alphaAnimation;
            state.targetAlpha = alpha;
            int alphaActive;
            if (state.isActive() && gesture.hasAlpha()) {
               alphaActive = 1;
            } else {
               alphaActive = 0;
            }
            // During catch-up with the animation still running, the gesture's change since
            // alphaStart is added to the animation target. For example, target 0.8, gesture 0.6
            // and start 0.5 give 0.9.
            if (alphaActive != 0 && state.getMode() == GestureMode.MutatingCatchingUp && ((ValueAnimation) alphaAnimation.getValue()).isRunning()) {
               alpha = ((Number) ((ValueAnimation) alphaAnimation.getValue()).getTargetValue()).floatValue() + (((MutableFloatState) gesture.alphaValue).getFloatValue() - state.alphaStart);
            } else if (alphaActive != 0 && (state.getMode() == GestureMode.MutatingCatchingUp || state.getMode() == GestureMode.Mutating)) {
               alpha = ((MutableFloatState) gesture.alphaValue).getFloatValue();
            }
            // Current values are stored only while the state is active.
            if (state.isActive()) {
               state.currentAlpha = alpha;
            }
            layer.setAlpha(alpha);
            if (scaleSource != null) {
               scale = ((Number) scaleSource.getValue()).floatValue();
            }
            state.targetScale = scale;
            int scaleActive;
            if (state.isActive() && gesture.hasScale()) {
               scaleActive = 1;
            } else {
               scaleActive = 0;
            }
            // Scale follows the same catch-up rule as alpha, using scaleStart.
            if (scaleActive != 0 && state.getMode() == GestureMode.MutatingCatchingUp && ((ValueAnimation) scaleAnimation.getValue()).isRunning()) {
               float targetScale = ((Number) ((ValueAnimation) scaleAnimation.getValue()).getTargetValue()).floatValue();
               scale = ((MutableFloatState) gesture.scaleValue).getFloatValue() - state.scaleStart + targetScale;
            } else if (scaleActive != 0 && (state.getMode() == GestureMode.MutatingCatchingUp || state.getMode() == GestureMode.Mutating)) {
               scale = ((MutableFloatState) gesture.scaleValue).getFloatValue();
            }
            if (state.isActive()) {
               state.currentScale = scale;
               if (scaleActive != 0) {
                  ((MutableFloatState) gesture.scaleValue).getFloatValue();
                  VelocityRecorder recorder = state.velocity;
                  // The velocity recorder is created on first use and then reused.
                  if (recorder == null) {
                     recorder = new VelocityRecorder();
                     state.velocity = recorder;
                  }
                  long lastTime = state.lastTime;
                  int resolution = MonotonicClock.resolution;
                  long now = System.nanoTime() - MonotonicClock.startNanos;
                  DurationUnit nanosUnit = DurationUnit.NANOSECONDS;
                  long elapsed;
                  // Time elapsed since the last sample, with overflow and infinite marks handled.
                  if ((lastTime - 1L | 1L) == Long.MAX_VALUE) {
                     elapsed = Durations.negate(lastTime < 0L ? Durations.NEG_INFINITE : Durations.INFINITE);
                  } else {
                     long difference = now - lastTime;
                     // The subtraction overflowed when now and lastTime have different signs and
                     // the result's sign differs from now's.
                     if (((difference ^ now) & ~(difference ^ lastTime)) < 0L) {
                        DurationUnit millisUnit = DurationUnit.MILLISECONDS;
                        if (nanosUnit.compareTo(millisUnit) < 0) {
                           // Whole milliseconds and leftover nanoseconds are subtracted
                           // separately, so neither part can overflow.
                           long millisPart = now / 1000000L - lastTime / 1000000L;
                           long nanosPart = now % 1000000L - lastTime % 1000000L;
                           DurationsCompanion companion = Durations.COMPANION;
                           elapsed = Durations.plus(StdHelpers.toDuration(millisPart, millisUnit), StdHelpers.toDuration(nanosPart, nanosUnit));
                        } else {
                           elapsed = Durations.negate(difference < 0L ? Durations.NEG_INFINITE : Durations.INFINITE);
                        }
                     } else {
                        elapsed = StdHelpers.toDuration(difference, nanosUnit);
                     }
                  }
                  long elapsedMillis;
                  // A set low bit marks a finite duration already held in milliseconds in the
                  // upper bits, so a shift is enough.
                  if (((int) elapsed & 1) == 1) {
                     if (!Durations.isInfinite(elapsed)) {
                        elapsedMillis = elapsed >> 1;
                     } else {
                        elapsedMillis = Durations.toLong(elapsed, DurationUnit.MILLISECONDS);
                     }
                  } else {
                     DurationsCompanion companion = Durations.COMPANION;
                     elapsedMillis = Durations.toLong(elapsed, DurationUnit.MILLISECONDS);
                  }
                  // The scale's float bits go in the high 32 bits and the low 32 bits are zero.
                  // For example, 1.0F becomes 0x3F800000_00000000.
                  long packedScale = (long) Float.floatToRawIntBits(scale) << 32;
                  recorder.tracker.addPoint(elapsedMillis, packedScale);
               }
            }
            layer.setScaleX(scale);
            layer.setScaleY(scale);
            long origin;
            if (originSource != null) {
               origin = ((OriginValue) originSource.getValue()).packed;
            } else {
               // With no origin source, the origin defaults to the centre, 0.5 by 0.5.
               origin = Origins.of(0.5F, 0.5F);
            }
            state.targetOrigin = origin;
            int originActive;
            if (state.isActive() && (Boolean) ((State) gesture.originActive).getValue()) {
               originActive = 1;
            } else {
               originActive = 0;
            }
            // During catch-up, the origin jumps to the running animation's target instead of
            // adding an offset.
            if (originActive != 0 && state.getMode() == GestureMode.MutatingCatchingUp && ((ValueAnimation) originAnimation.getValue()).isRunning()) {
               origin = ((OriginValue) ((ValueAnimation) originAnimation.getValue()).getTargetValue()).packed;
            } else if (originActive != 0 && (state.getMode() == GestureMode.MutatingCatchingUp || state.getMode() == GestureMode.Mutating)) {
               origin = ((OriginValue) ((State) gesture.originValue).getValue()).packed;
            }
            if (state.isActive()) {
               state.currentOrigin = origin;
            }
            layer.setTransformOrigin(origin);
            return Unit.INSTANCE;
         }
         case 6: {
            DragTracker tracker = (DragTracker) this.first;
            LongBox pending = (LongBox) this.second;
            ScrollTarget target = (ScrollTarget) this.third;
            SwitchLambda next = (SwitchLambda) this.fourth;
            AnimationScope scope = (AnimationScope) argument;
            Unit unit = Unit.INSTANCE;
            Object value = scope.valueState.getValue();
            long current = tracker.converter.fromValue(value);
            long previous = pending.value;
            OffsetConverter converter = tracker.converter;
            long delta = converter.subtract(current, previous);
            // Only a non-zero change is dispatched to the scroll node.
            if (!converter.isZero(delta)) {
               long offset = converter.toOffset(delta);
               ScrollNode node = target.node;
               // If the node consumed less than the full delta, the animation stops and pending is
               // left unchanged.
               if (!converter.isZero(converter.subtract(delta, converter.fromOffset(node.dispatchScroll(node.source, offset, 1))))) {
                  scope.cancelAnimation();
                  return unit;
               }
               // pending accumulates only deltas that were fully consumed.
               pending.value = converter.add(pending.value, delta);
            }
            long total = pending.value;
            DragTracker nextTracker = (DragTracker) next.first;
            ObjectBox sampleBox = (ObjectBox) next.second;
            LongBox positionBox = (LongBox) next.third;
            BoolBox moved = (BoolBox) next.fourth;
            PointerQueue pointers = nextTracker.pointers;
            OffsetMath math = nextTracker.converter;
            // Any queued pointer sample feeds the follow-up tracker and cancels the animation, so
            // new input ends the fling.
            PointerSample sample = DragTracker.pollSample(pointers);
            if (sample != null) {
               VelocityPair velocity = nextTracker.velocity;
               long uptime = sample.uptime;
               long position = sample.position;
               ((VelocityTracker1D) velocity.xTracker).addDataPoint(uptime, Float.intBitsToFloat((int) (position >> 32)));
               ((VelocityTracker1D) velocity.yTracker).addDataPoint(uptime, Float.intBitsToFloat((int) (position & 0xffffffffL)));
               PointerSample merged = ((PointerSample) sampleBox.value).plus(sample);
               sampleBox.value = merged;
               // moved is true when the merged position differs from the total scrolled so far.
               moved.value = !math.isZero(math.subtract(positionBox.value = math.fromOffset(merged.position), total));
               handled = true;
            }
            if (handled) {
               scope.cancelAnimation();
            }
            return unit;
         }
         case 7: {
            DragTracker tracker = (DragTracker) this.first;
            ObjectBox sampleBox = (ObjectBox) this.second;
            LongBox positionBox = (LongBox) this.third;
            BoolBox moved = (BoolBox) this.fourth;
            PointerChange change = (PointerChange) argument;
            PointerQueue pointers = tracker.pointers;
            OffsetConverter converter = tracker.converter;
            PointerSample sample = DragTracker.pollSample(pointers);
            if (sample != null) {
               VelocityPair velocity = tracker.velocity;
               long uptime = sample.uptime;
               long position = sample.position;
               ((VelocityTracker1D) velocity.xTracker).addDataPoint(uptime, Float.intBitsToFloat((int) (position >> 32)));
               ((VelocityTracker1D) velocity.yTracker).addDataPoint(uptime, Float.intBitsToFloat((int) (position & 0xffffffffL)));
               PointerSample merged = ((PointerSample) sampleBox.value).plus(sample);
               sampleBox.value = merged;
               long mergedPosition = positionBox.value = converter.fromOffset(merged.position);
               moved.value = !converter.isZero(converter.subtract(mergedPosition, 0L));
               handled = true;
            }
            // Reports whether a pointer sample was consumed.
            return handled;
         }
         case 8: {
            ZoomSettings settings = (ZoomSettings) this.first;
            MutableState pressed = (MutableState) this.second;
            FloatSource base = (FloatSource) this.third;
            MutableFloatState zoom = (MutableFloatState) this.fourth;
            PointerPosition position = (PointerPosition) argument;
            pressed.setValue(Boolean.TRUE);
            // The zoom is the base value times the configured factor.
            zoom.setFloatValue((float) (double) base.getFloatValue() * settings.factor);
            return Unit.INSTANCE;
         }
         case 10: {
            KeyguardState keyguard = (KeyguardState) this.first;
            Context context = (Context) this.second;
            Activity activity = (Activity) this.third;
            CameraViewModel viewModel = (CameraViewModel) this.fourth;
            CapturedMedia media = (CapturedMedia) argument;
            Uri uri = media.uri;
            // While the device is locked, only media with timestamps at or after sessionStart is
            // offered for secure review.
            if (keyguard.isLocked()) {
               Iterable value = (Iterable) viewModel.gallery.entries.items.getValue();
               ArrayList list = new ArrayList<>();
               for (Object item : value) {
                  if (((MediaEntry) item).timestamp >= viewModel.sessionStart) {
                     list.add(item);
                  }
               }
               Iterable ordered = ListOps.ordered(list);
               int capacity = IterableOps.sizeOrDefault(ordered, 10);
               ArrayList uris = new ArrayList<>(capacity);
               for (MediaEntry entry : (Iterable<MediaEntry>) ordered) {
                  uris.add(entry.uri);
               }
               // At most 300 URIs are passed. If none qualify, the captured item alone is shown.
               List shown = ListOps.take(uris, 300);
               if (shown.isEmpty()) {
                  shown = StdHelpers.listOf(uri);
               }
               // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION; the clip data carries every URI so the
               // grant covers all of them.
               Intent intent = new Intent("android.provider.action.REVIEW_SECURE").setDataAndType(uri, media.mimeType)
                       .addFlags(1);
               ClipData data = ClipData.newRawUri("", (Uri) ListOps.first(shown));
               for (Uri extra : (List<Uri>) ListOps.rest(shown)) {
                  data.addItem(new ClipData.Item(extra));
               }
               intent.setClipData(data);
               try {
                  context.startActivity(intent);
               } catch (ActivityNotFoundException exception) {
                  DialogContent content = new DialogContent((byte) 10);
                  content.first = context;
                  content.second = media;
                  VarHandle.storeStoreFence();
                  ActivityUtils.runAfterUnlock(activity, true, content);
               }
            } else {
               CameraUi.openMedia(context, media);
            }
            return Unit.INSTANCE;
         }
         case 11: {
            ViewHost host = (ViewHost) this.first;
            CameraViewModel viewModel = (CameraViewModel) this.second;
            LayoutInfo layout = (LayoutInfo) this.third;
            MutableState pressed = (MutableState) this.fourth;
            PointerPosition position = (PointerPosition) argument;
            host.view.performHapticFeedback(0);
            // The layout size packs width in the high 32 bits and height in the low 32 bits.
            // Dividing by them normalises the tap, so x 540 on a width of 1080 gives 0.5.
            double x = Float.intBitsToFloat((int) (position.packed >> 32)) / (int) (((LayoutNode) layout).size >> 32);
            double y = Float.intBitsToFloat((int) (position.packed & 0xffffffffL)) / (int) (((LayoutNode) layout).size & 0xffffffffL);
            NormalizedPoint point = new NormalizedPoint(x, y);
            StateFlowValue uiState = viewModel.uiState;
            // Night mode or a locked focus only moves the metering point; it starts no focus task.
            if (((CameraUiState) uiState.getValue()).mode != CaptureMode.NIGHT && !viewModel.isFocusLocked()) {
               viewModel.pendingFocus = null;
               Object expected;
               CameraUiState updated;
               // Retries until the state is swapped without interference. Each attempt copies the
               // latest value, so concurrent updates are kept.
               do {
                  Object value;
                  expected = value = uiState.getValue();
                  updated = CameraUiState.copy((CameraUiState) value, 0, null, 0.0, 0, point, true, false, null, null, 0, null, false, 0, 0,
                          false, false, null, null, null, 0, false, null, 4194255);
               } while (!uiState.compareAndSet(expected, updated));
               CameraController controller = viewModel.controller;
               Coroutines.launch(controller.scope, null, null, new FocusTask(controller, point, true, null), 3);
            } else {
               viewModel.setMeteringPoint(point);
            }
            Set registry = CameraUi.REGISTRY;
            pressed.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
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
               // A non-null result marks this progress event as a long exposure.
               longExposureNanos = exposureNanos;
               result = longExposureNanos;
            }
            if (progress.finished || result != null) {
               // The compare-and-set means the shutter sound and capture event fire at most once
               // for each announced flag.
               if (announced.compareAndSet(false, true)) {
                  // A muted shutter stays silent even when the sound is forced or required by the
                  // system.
                  if (!viewModel.shutterMuted && (current.settings.shutterSoundForced || MediaActionSound.mustPlayShutterSound())) {
                     viewModel.shutterSound.play(0);
                  }
                  viewModel.captureEvents.tryEmit(unit);
               }
               if (result != null) {
                  // Converts nanoseconds to whole milliseconds. For example, 2,000,000,000 ns
                  // becomes 2000 ms.
                  long durationMillis = longExposureNanos.longValue() / 1000000L;
                  StateFlowValue uiState = viewModel.uiState;
                  Object expected;
                  CameraUiState updated;
                  do {
                     Object value;
                     expected = value = uiState.getValue();
                     updated = (CameraUiState) value;
                     // A timer is set only when not cancelled, and only if there is no timer yet
                     // or the finished exposure's window has not passed.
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
            return unit;
         }
      }
   }
}
