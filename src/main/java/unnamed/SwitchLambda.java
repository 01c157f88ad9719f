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
    * Most steps return Unit.INSTANCE; step 3 returns a Registration, step 7 a Boolean and
    * step 9 a String or null.
    */
   @Override
   public final Object invoke(Object argument) {
      byte kind = this.current_step;
      Long longExposureNanos = null;
      Object result = null;
      boolean handled = false;
      switch (kind) {
         case 4: {
            Ref.FloatRef lastValue = (Ref.FloatRef) this.first;
            ScrollScope handler = (ScrollScope) this.second;
            Ref.FloatRef velocity = (Ref.FloatRef) this.third;
            DefaultFlingBehavior fling = (DefaultFlingBehavior) this.fourth;
            AnimationScope scope = (AnimationScope) argument;
            // Delta since the previous frame. lastValue is updated after scrollBy, so each frame
            // passes on only the new change.
            float delta = ((Number) scope.getValue()).floatValue() - lastValue.element;
            float consumed = handler.scrollBy(delta);
            lastValue.element = ((Number) scope.getValue()).floatValue();
            velocity.element = ((Number) scope.getVelocity()).floatValue();
            // Stop once the scroll is no longer consumed.
            if (Math.abs(delta - consumed) > 0.5F) {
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
            // The last index always gets the fixed resource label, whatever its ratio.
            if (index == ratios.size() - 1) {
               result = resources.getString(2131427699);
            } else if (options.enabled) {
               List allRatios = ZoomLevels.zoomSteps;
               Number number;
               // Ratios at or below 0.001 are not inverted, which avoids dividing by near-zero
               // values. Otherwise, for example, a ratio of 0.5 gives 200.
               if (ratio <= 0.001) {
                  number = null;
               } else {
                  number = 100.0 / ratio;
               }
               if (number != null) {
                  double inverse = number.doubleValue();
                  Iterable common = (Iterable) ZoomLevels.zoomStepSet;
                  // An empty common list yields no label; with no close match the result is null.
                  if (!(common instanceof Collection) || !((Collection) common).isEmpty()) {
                     Iterator iterator = common.iterator();
                     // Only label values close to one of the common ratios.
                     do {
                        if (!iterator.hasNext()) {
                           return result;
                        }
                     } while (!(Math.abs(((Number) iterator.next()).doubleValue() - inverse) < 0.01));
                     result = (String) formatter.invoke(ratio);
                  }
               }
            }
            return result;
         }
         case 11: {
            HapticHelper host = (HapticHelper) this.first;
            CameraViewModel viewModel = (CameraViewModel) this.second;
            PointerInputScope layout = (PointerInputScope) this.third;
            MutableState pressed = (MutableState) this.fourth;
            long position = TapGeometry.packed(argument);
            host.view.performHapticFeedback(0);
            // The layout size packs width in the high 32 bits and height in the low 32 bits.
            // Dividing by them normalises the tap, so x 540 on a width of 1080 gives 0.5.
            double x = Float.intBitsToFloat((int) (position >> 32)) / (int) (TapGeometry.size(layout) >> 32);
            double y = Float.intBitsToFloat((int) (position & 0xffffffffL)) / (int) (TapGeometry.size(layout) & 0xffffffffL);
            NormalizedPoint point = new NormalizedPoint(x, y);
            MutableStateFlow uiState = viewModel._uiState;
            // Night mode or a locked focus only moves the metering point; it starts no focus task.
            if (((CameraUiState) uiState.getValue()).mode != CaptureMode.NIGHT && !viewModel.isFocusLocked()) {
               viewModel.meteringOrientation = null;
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
               CameraEngine controller = viewModel.controller;
               BuildersKt.launch(controller.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FocusTask(controller, point, true, null));
            } else {
               viewModel.setMeteringPoint(point);
            }
            pressed.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
      }
      return Unit.INSTANCE;
   }
}
