package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.text.Charsets;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Bodies of several suspend lambdas, selected by label.
public final class ActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Selects which body invoke, r and invokeSuspend run. r always gives the new instance the same
    * label, so an instance never changes body.
    */
   public final byte label;
   public final Object value;
   /**
    * Set by the four-argument constructor for labels 1, 2, 3, 4, 7, 17, 19 and 20. For labels 0,
    * 5, 6, 8 to 16 and 18, r assigns it from the invoke argument instead.
    */
   public Object receiver;

   /**
    * Leaves receiver null. r fills it in afterwards for the labels that take their receiver from
    * the invoke argument.
    */
   public ActionContinuation(Object value, Continuation completion, byte label) {
      super(2, completion);
      this.label = label;
      this.value = value;
   }

   public ActionContinuation(Object receiver, Object value, Continuation completion, byte label) {
      super(2, completion);
      this.label = label;
      this.receiver = receiver;
      this.value = value;
   }

   @Override
   public final Object invoke(Object input, Object completion) {
      byte kind = this.label;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
         case 19: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ActionContinuation)this.r((Continuation)completion, scope)).invokeSuspend(unit);
            return unit;
         }
         default: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ActionContinuation)this.r((Continuation)completion, scope)).invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Continuation create(Object input, Continuation completion) {
      return r(completion, input);
   }

   public final Continuation r(Continuation completion, Object input) {
      byte kind = this.label;
      Object captured = this.value;
      switch(kind) {
         case 19:
            return new ActionContinuation((CameraViewModel)this.receiver, (MutableState)captured, completion, (byte)19);
         default:
            // Any label not matched above, 20 included, is rebuilt as label 20.
            return new ActionContinuation((DetectionState)this.receiver, (CameraViewModel)captured, completion, (byte)20);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte kind = this.label;
      // Read only by label 19. It stays true unless the mode is something other than FOCUS.
      boolean focused = true;
      // Returned as null by label 0 on failure and by label 7 when the list is not empty.
      Object outcome = null;
      switch(kind) {
         case 19: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            CameraViewModel controller = (CameraViewModel)this.receiver;
            MutableState focusState = (MutableState)this.value;
            Set steps = CameraControls.LargeSizeSteps;
            // Any mode other than ControlMode.FOCUS, including null, counts as not focused.
            if ((ControlMode)focusState.getValue() != ControlMode.FOCUS) {
               focused = false;
            }

            // Keep focus for two more seconds after leaving focus mode.
            if (controller.isFocusAdjusting() && !focused) {
               // Set only on the change from focused to unfocused. For example, leaving focus at
               // uptime 10000 ms holds until 12000 ms. uptimeMillis does not advance during deep
               // sleep.
               controller.setFocusPeakingUntil(SystemClock.uptimeMillis() + 2000L);
            }

            // Stored after the check, so the next call compares against this call's state.
            controller.setFocusAdjusting(focused);
            return Unit.INSTANCE;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // Here value holds the controller and receiver the DetectionState, the reverse of
            // label 19. Analysis mode is updated only when a state is present.
            CameraViewModel controller = (CameraViewModel)this.value;
            if ((DetectionState)this.receiver != null) {
               controller.updateAnalysisMode();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
