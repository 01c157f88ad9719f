/*
 * Runs on each frame of a fling animation: it turns the animation's current value into a delta
 * from what was already dispatched, offers that delta to the scroll node, then checks for fresh
 * pointer input. The four untyped fields hold the drag tracker, the LongBox running total, the
 * scroll target and a SwitchLambda whose own fields supply the pointer state, and they must be set
 * before the first frame. The animation is cancelled when the node takes less than the whole delta
 * or when a new pointer sample arrives.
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
 * Dispatches fling deltas to the scroll node and ends on new input (moved out of SwitchLambda step 6).
 */
public final class DragFlingLambda implements Function1 {
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;

   @Override
   public final Object invoke(Object argument) {
      // kind is fixed at 6, so the case below is the one that runs and the final return null is
      // not reached.
      byte kind = 6;
      boolean handled = false;
      switch (kind) {
         case 6: {
            DragTracker tracker = (DragTracker) this.first;
            LongBox pending = (LongBox) this.second;
            ScrollTarget target = (ScrollTarget) this.third;
            SwitchLambda next = (SwitchLambda) this.fourth;
            AnimationScope scope = (AnimationScope) argument;
            Unit unit = Unit.INSTANCE;
            Object value = scope.valueState.getValue();
            long current = tracker.converter.fromValue(value);
            // pending holds the total already dispatched, so only the gap is sent: current 30 and
            // pending 22 send 8.
            long previous = pending.value;
            OffsetConverter converter = tracker.converter;
            long delta = converter.subtract(current, previous);
            if (!converter.isZero(delta)) {
               long offset = converter.toOffset(delta);
               ScrollNode node = target.node;
               // If the node takes less than offered, the leftover is non-zero and the fling stops
               // here without adding the delta to pending.
               if (!converter.isZero(converter.subtract(delta, converter.fromOffset(node.dispatchScroll(node.source, offset, 1))))) {
                  scope.cancelAnimation();
                  return unit;
               }
               // pending grows only by deltas the node fully consumed, so it matches what has
               // actually scrolled.
               pending.value = converter.add(pending.value, delta);
            }
            long total = pending.value;
            DragTracker nextTracker = (DragTracker) next.first;
            ObjectBox sampleBox = (ObjectBox) next.second;
            LongBox positionBox = (LongBox) next.third;
            BoolBox moved = (BoolBox) next.fourth;
            PointerQueue pointers = nextTracker.pointers;
            OffsetMath math = nextTracker.converter;
            // A new sample counts as fresh input: its x (high 32 bits) and y (low 32 bits) feed
            // the two velocity trackers, it is merged into the running sample, and moved records
            // whether the merged position differs from total.
            PointerSample sample = DragTracker.pollSample(pointers);
            if (sample != null) {
               VelocityPair velocity = nextTracker.velocity;
               long uptime = sample.uptime;
               long position = sample.position;
               ((VelocityTracker1D) velocity.xTracker).addDataPoint(uptime, Float.intBitsToFloat((int) (position >> 32)));
               ((VelocityTracker1D) velocity.yTracker).addDataPoint(uptime, Float.intBitsToFloat((int) (position & 0xffffffffL)));
               PointerSample merged = ((PointerSample) sampleBox.value).plus(sample);
               sampleBox.value = merged;
               // positionBox is assigned inside this expression, before the subtraction reads it.
               moved.value = !math.isZero(math.subtract(positionBox.value = math.fromOffset(merged.position), total));
               handled = true;
            }
            // Cancelling on new input hands control back to the drag instead of letting the fling
            // continue.
            if (handled) {
               scope.cancelAnimation();
            }
            return unit;
         }
      }
      return null;
   }
}
