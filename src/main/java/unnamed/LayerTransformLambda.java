/*
 * Works out a graphics layer's alpha, scale and transform origin on each layer update, from the
 * animated sources in second, third and fourth and the gesture state in first. Each of the three
 * follows the same pattern. The source value, or a default when the source is null, is stored as
 * the state's target. While the state is active and the gesture drives that channel, the gesture's
 * value replaces it. While active, the result is also stored as the state's current value before
 * it is set on the layer. Scale changes during a gesture are also sampled into the state's
 * velocity recorder.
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
 * Applies alpha, scale and transform origin to a graphics layer (moved out of SwitchLambda step 5).
 */
public final class LayerTransformLambda implements Function1 {
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   @Override
   public final Object invoke(Object argument) {
      // The kind is fixed at 5 and the switch has only that case, so every call runs the block
      // below.
      byte kind = 5;
      switch (kind) {
         case 5: {
            TransformState state = (TransformState) this.first;
            AnimatedValue alphaSource = (AnimatedValue) this.second;
            AnimatedValue scaleSource = (AnimatedValue) this.third;
            AnimatedValue originSource = (AnimatedValue) this.fourth;
            LayerScope layer = (LayerScope) argument;
            // Scale defaults to 1 when no scale source is given, just as alpha does below.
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
            // The target records the animated value before any gesture override, so the state
            // keeps both the resting value and the shown one.
            state.targetAlpha = alpha;
            int alphaActive;
            if (state.isActive() && gesture.hasAlpha()) {
               alphaActive = 1;
            } else {
               alphaActive = 0;
            }
            // When catching up while the animation still runs, the gesture's movement since
            // alphaStart is added to the animation's target. For example, a target of 0.8, a
            // gesture alpha of 0.5 and an alphaStart of 0.3 give 0.8 + (0.5 - 0.3) = 1.0.
            if (alphaActive != 0 && state.getMode() == GestureMode.MutatingCatchingUp && ((ValueAnimation) alphaAnimation.getValue()).isRunning()) {
               alpha = ((Number) ((ValueAnimation) alphaAnimation.getValue()).getTargetValue()).floatValue() + (((MutableFloatState) gesture.alphaValue).getFloatValue() - state.alphaStart);
            } else if (alphaActive != 0 && (state.getMode() == GestureMode.MutatingCatchingUp || state.getMode() == GestureMode.Mutating)) {
               alpha = ((MutableFloatState) gesture.alphaValue).getFloatValue();
            }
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
            // Same catch-up rule as alpha: a target of 2.0, a gesture scale of 1.5 and a
            // scaleStart of 1.2 give 1.5 - 1.2 + 2.0 = 2.3.
            if (scaleActive != 0 && state.getMode() == GestureMode.MutatingCatchingUp && ((ValueAnimation) scaleAnimation.getValue()).isRunning()) {
               float targetScale = ((Number) ((ValueAnimation) scaleAnimation.getValue()).getTargetValue()).floatValue();
               scale = ((MutableFloatState) gesture.scaleValue).getFloatValue() - state.scaleStart + targetScale;
            } else if (scaleActive != 0 && (state.getMode() == GestureMode.MutatingCatchingUp || state.getMode() == GestureMode.Mutating)) {
               scale = ((MutableFloatState) gesture.scaleValue).getFloatValue();
            }
            if (state.isActive()) {
               state.currentScale = scale;
               // A velocity sample is only taken while the gesture drives the scale. The recorder
               // is created on first use and kept on the state.
               if (scaleActive != 0) {
                  ((MutableFloatState) gesture.scaleValue).getFloatValue();
                  VelocityRecorder recorder = state.velocity;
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
                     // The test is negative exactly when now - lastTime overflowed: the
                     // difference's sign differs from now's and matches lastTime's.
                     if (((difference ^ now) & ~(difference ^ lastTime)) < 0L) {
                        DurationUnit millisUnit = DurationUnit.MILLISECONDS;
                        if (nanosUnit.compareTo(millisUnit) < 0) {
                           // On overflow the difference is split into whole milliseconds and the
                           // leftover nanoseconds. Both parts stay in range, and they are added as
                           // durations.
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
                  // The packed duration's low bit selects its unit. With bit 1 and a finite value,
                  // elapsed >> 1 is taken directly as milliseconds; every other case converts
                  // through Durations.toLong.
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
                  // The scale's raw float bits fill the upper 32 bits and the lower 32 bits stay
                  // zero. This packed value is what the tracker records at the elapsed time.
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
               // Without an origin source the layer scales about its centre, (0.5, 0.5).
               origin = Origins.of(0.5F, 0.5F);
            }
            state.targetOrigin = origin;
            int originActive;
            if (state.isActive() && (Boolean) ((State) gesture.originActive).getValue()) {
               originActive = 1;
            } else {
               originActive = 0;
            }
            // Unlike alpha and scale, the origin takes the running animation's target with no
            // gesture offset added, because packed origins are not summed.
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
      }
      return null;
   }
}
