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
 * Feeds each fling frame to the scroll handler (moved out of SwitchLambda step 4).
 */
public final class FlingScrollLambda implements Function1 {
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   @Override
   public final Object invoke(Object argument) {
      byte kind = 4;
      switch (kind) {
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
      }
      return null;
   }
}
