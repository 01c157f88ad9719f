/*
 * Pointer-press handler for a zoom control: invoke marks a pressed state true and sets a zoom
 * float state from a base float and the factor of a ZoomSettings. The four fields carry its inputs
 * and are read on every call, so the caller fills them before the handler first runs.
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
 * Marks the pointer pressed and applies the zoom factor (moved out of SwitchLambda step 8).
 */
public final class ZoomPressLambda implements Function1 {
   /**
    * Read by invoke as the ZoomSettings, the pressed MutableState, the FloatSource base and the
    * target MutableFloatState, in that order; a field holding another type makes its cast throw.
    */
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   @Override
   public final Object invoke(Object argument) {
      byte kind = 8;
      switch (kind) {
         case 8: {
            ZoomSettings settings = (ZoomSettings) this.first;
            MutableState pressed = (MutableState) this.second;
            FloatSource base = (FloatSource) this.third;
            MutableFloatState zoom = (MutableFloatState) this.fourth;
            // The argument must be a PointerPosition or the cast throws; its coordinates play no
            // part in the result.
            PointerPosition position = (PointerPosition) argument;
            pressed.setValue(Boolean.TRUE);
            // The zoom is the base value times the configured factor.
            zoom.setFloatValue((float) (double) base.getFloatValue() * settings.factor);
            return Unit.INSTANCE;
         }
      }
      return null;
   }
}
