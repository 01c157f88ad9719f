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
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Plays the shutter once per exposure and sets the long-exposure timer (moved out of SwitchLambda
 * default step).
 */
public final class ExposureProgressLambda implements Function1 {
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   @Override
   public final Object invoke(Object argument) {
      byte kind = 12;
      Long longExposureNanos = null;
      Object result = null;
      switch (kind) {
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
                  if (!viewModel.getShutterMuted() && (current.settings.shutterSound || MediaActionSound.mustPlayShutterSound())) {
                     viewModel.mediaActionSound.play(0);
                  }
                  viewModel._shutterFlashes.tryEmit(unit);
               }
               if (result != null) {
                  // Converts nanoseconds to whole milliseconds. For example, 2,000,000,000 ns
                  // becomes 2000 ms.
                  long durationMillis = longExposureNanos.longValue() / 1000000L;
                  MutableStateFlow uiState = viewModel._uiState;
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
