/*
 * Invoked with a pointer change, it polls at most one sample from the tracker's queue and feeds it
 * to the x and y velocity trackers. It then adds the sample to the running sample held in
 * sampleBox and stores the converted position and a moved flag in the shared boxes. The Boolean
 * result tells whether a sample was taken.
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
 * Feeds a queued pointer sample to the drag tracker (moved out of SwitchLambda step 7).
 */
public final class PointerSampleLambda implements Function1 {
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   @Override
   public final Object invoke(Object argument) {
      byte kind = 7;
      boolean handled = false;
      switch (kind) {
         case 7: {
            DragTracker tracker = (DragTracker) this.first;
            ObjectBox sampleBox = (ObjectBox) this.second;
            LongBox positionBox = (LongBox) this.third;
            BoolBox moved = (BoolBox) this.fourth;
            PointerChange change = (PointerChange) argument;
            PointerQueue pointers = tracker.pointers;
            OffsetConverter converter = tracker.converter;
            PointerSample sample = DragTracker.pollSample(pointers);
            // With an empty queue nothing is written and false is returned, leaving the boxes as
            // they were.
            if (sample != null) {
               VelocityPair velocity = tracker.velocity;
               long uptime = sample.uptime;
               // position packs x float bits in the high 32 bits and y in the low 32, which the
               // next two lines unpack for each velocity axis.
               long position = sample.position;
               ((VelocityTracker1D) velocity.xTracker).addDataPoint(uptime, Float.intBitsToFloat((int) (position >> 32)));
               ((VelocityTracker1D) velocity.yTracker).addDataPoint(uptime, Float.intBitsToFloat((int) (position & 0xffffffffL)));
               // The box keeps the accumulated sample; each consumed sample is combined into it
               // with plus before the position is converted.
               PointerSample merged = ((PointerSample) sampleBox.value).plus(sample);
               sampleBox.value = merged;
               long mergedPosition = positionBox.value = converter.fromOffset(merged.position);
               // moved is true once the converted accumulated position, measured from zero, is not
               // zero.
               moved.value = !converter.isZero(converter.subtract(mergedPosition, 0L));
               handled = true;
            }
            // Reports whether a pointer sample was consumed.
            return handled;
         }
      }
      return null;
   }
}
