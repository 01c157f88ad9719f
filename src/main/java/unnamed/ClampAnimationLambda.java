/*
 * Takes an AnimationScope, syncs it into the animation's holder, clamps the current value and
 * notifies an optional listener. When clamping changes the value, the clamped value goes to both
 * holders, the animation is cancelled and a shared flag is set. Because kind is fixed at 0, invoke
 * always runs case 0.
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
 * Clamps an animated value and notifies the listener (moved out of SwitchLambda step 0).
 */
public final class ClampAnimationLambda implements Function1 {
   /**
    * These four fields hold the animation, a second holder, the optional listener and the flag, in
    * the order case 0 casts them, so they must be set before invoke.
    */
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   @Override
   public final Object invoke(Object argument) {
      byte kind = 0;
      switch (kind) {
         case 0: {
            ValueAnimation animation = (ValueAnimation) this.first;
            AnimationHolder holder = (AnimationHolder) this.second;
            Function1 listener = (Function1) this.third;
            BoolBox clamped = (BoolBox) this.fourth;
            AnimationScope scope = (AnimationScope) argument;
            // Syncing first means animation.holder matches the scope before its value is read and
            // clamped.
            AnimationSync.syncState(scope, animation.holder);
            State valueState = scope.valueState;
            Object clampedValue = animation.clampValue(valueState.getValue());
            // If clampValue maps 1.2 to 1.0, the values differ and this branch writes 1.0 and
            // stops. An unchanged value only reaches the listener.
            if (!Equality.areEqual(clampedValue, valueState.getValue())) {
               animation.holder.valueState.setValue(clampedValue);
               holder.valueState.setValue(clampedValue);
               if (listener != null) {
                  listener.invoke(animation);
               }
               // Cancelling stops the run at the bound, and clamped.value lets whoever holds the
               // BoolBox see that the run was cut short.
               scope.cancelAnimation();
               clamped.value = true;
            } else if (listener != null) {
               listener.invoke(animation);
            }
            return Unit.INSTANCE;
         }
      }
      return null;
   }
}
