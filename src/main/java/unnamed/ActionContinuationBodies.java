/*
 * Runs one of five suspend bodies selected by the label given at construction. invoke calls r to
 * build a new ActionContinuation that carries the same captured value and the call's receiver,
 * then starts that continuation by resuming it with Unit. invokeSuspend holds the bodies
 * themselves. Label 5 compares sizes, label 6 starts three sync coroutines, label 7 checks a
 * pending list, label 17 stores a request and loads it, and label 18 starts observers according to
 * availability flags.
 */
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

// Labels 5 to 7, 17 and 18 of ActionContinuation: suspend-lambda bodies that nothing on the
// main screen path constructs (library bodies, ...).
public final class ActionContinuationBodies extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Fixed at construction. The same label picks the branch in invoke, in r and in invokeSuspend,
    * and r passes it on to the continuation it builds.
    */
   public final byte label;
   /**
    * Captured at construction, and its type depends on the label: a SizeSpec for 5, an
    * AnimatedModifierNode for 6, a ProgressSink for 7, a RequestSpec for 17 and a SelectionState
    * for 18.
    */
   public final Object value;
   /**
    * invokeSuspend reads this as its receiver. For labels 5, 6 and 18, r sets it on the new
    * continuation from the call input. For labels 7 and 17, r reads it from this object instead.
    */
   public Object receiver;

   public ActionContinuationBodies(Object value, Continuation completion, byte label) {
      // Arity 2 matches the two arguments of Function2.invoke: the input and the completion.
      super(2, completion);
      this.label = label;
      this.value = value;
   }

   /**
    * Every call builds a fresh continuation through r, so repeated calls never share receiver
    * state.
    */
   @Override
   public final Object invoke(Object input, Object completion) {
      byte kind = this.label;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
         case 5: {
            // Only label 5 takes a SizeBase. The other labels take a CoroutineScope or a
            // PreferencesEditor.
            SizeBase size = (SizeBase)input;
            // Only label 5 returns the body's result, the Boolean size check. The other labels
            // drop the result and return Unit.
            return ((ActionContinuation)this.r((Continuation)completion, size)).invokeSuspend(unit);
         }
         case 6: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ActionContinuation)this.r((Continuation)completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 7: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ActionContinuation)this.r((Continuation)completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 17: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ActionContinuation)this.r((Continuation)completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 18: {
            CoroutineScope scope = (CoroutineScope)input;
            ((ActionContinuation)this.r((Continuation)completion, scope)).invokeSuspend(unit);
            return unit;
         }
      }
      // A label outside the five handled values runs nothing and returns Unit.
      return unit;
   }

   /**
    * Builds the continuation that actually runs the body, giving it the label and the captured
    * value. The completion it receives is resumed when that body finishes.
    */
   public final Continuation r(Continuation completion, Object input) {
      byte kind = this.label;
      Object captured = this.value;
      switch(kind) {
         case 5: {
            ActionContinuation continuation = new ActionContinuation((SizeSpec)captured, completion, (byte)5);
            continuation.receiver = input;
            return continuation;
         }
         case 6: {
            ActionContinuation continuation = new ActionContinuation((AnimatedModifierNode)captured, completion, (byte)6);
            continuation.receiver = input;
            return continuation;
         }
         // Labels 7 and 17 ignore the input and instead pass this object's receiver to the
         // constructor.
         case 7:
            return new ActionContinuation((ArrayList)this.receiver, (ProgressSink)captured, completion, (byte)7);
         case 17:
            return new ActionContinuation((RequestRunner)this.receiver, (RequestSpec)captured, completion, (byte)17);
         case 18: {
            ActionContinuation continuation = new ActionContinuation((SelectionState)captured, completion, (byte)18);
            continuation.receiver = input;
            return continuation;
         }
      }
      // Returns null for any label r does not handle. invoke only calls r for labels that it does
      // handle.
      return null;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte kind = this.label;
      boolean focused = true;
      // Stays null unless the label 7 body finds an empty list.
      Object outcome = null;
      switch(kind) {
         case 5: {
            SizeBase current = (SizeBase)this.receiver;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows a failure carried by the resume result before any of the body runs.
            ResultKt.throwOnFailure(result);
            boolean fits;
            // True only when the current value is a SizeSpec no larger than the captured one; any
            // other SizeBase gives false. With a captured size of 120, a current size of 120 gives
            // true and 130 gives false.
            if (!(current instanceof SizeSpec) || ((SizeSpec)current).size > ((SizeSpec)this.value).size) {
               fits = false;
            } else {
               fits = true;
            }

            // Returned as a boxed Boolean. invoke then hands this value back to its own caller.
            return fits;
         }
         case 6: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope)this.receiver;
            // The same node is passed to all three children, so they work on shared state.
            AnimatedModifierNode node = (AnimatedModifierNode)this.value;
            // Starts three child coroutines in the given scope, one for each SyncContinuation
            // label from 0 to 2. The body returns without waiting for them.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncContinuation(node, null, (byte)0));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncContinuation(node, null, (byte)1));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncContinuation(node, null, (byte)2));
            return Unit.INSTANCE;
         }
         case 7: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // Set from this object's receiver field by r, not from the call input.
            ArrayList pending = (ArrayList)this.receiver;
            ProgressSink sink = (ProgressSink)this.value;
            // Only an empty list yields Unit. Otherwise the body reports through Log2 and, if that
            // returns, gives null.
            if (pending.size() > 0) {
               // A null first entry makes the body read the sink's list before it reports. A
               // non-null first entry reports directly.
               if (pending.get(0) == null) {
                  sink.getClass();
                  ItemList2 items = ProgressSinks.stateOf(sink).list;
                  int count = items.getSize();
                  new ArrayList(count);
                  if (items.getSize() <= 0) {
                     throw null;
                  }

                  items.get(0).getClass();
                  Log2.report();
               } else {
                  Log2.report();
               }
            } else {
               outcome = Unit.INSTANCE;
            }

            return outcome;
         }
         case 17: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // Like label 7, the runner comes from the receiver field that r copied from this
            // object.
            RequestRunner runner = (RequestRunner)this.receiver;
            // The request must be stored before load runs so that load sees it. Reversing these
            // two lines would make load use the runner's previous request.
            runner.request = (RequestSpec)this.value;
            runner.load();
            return Unit.INSTANCE;
         }
         case 18: {
            // Read before throwOnFailure, so a failed resume still throws before any observer is
            // launched.
            CoroutineScope scope = (CoroutineScope)this.receiver;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            SelectionState state = (SelectionState)this.value;
            // Both names refer to the same object. Each check below independently launches one
            // ObserverContinuation, labels 0 to 3, so several can start together.
            Availability availability = state.availability;
            Availability current = state.availability;
            // The checks run in order for labels 0 to 3, but the launched coroutines may run in
            // any order.
            if (availability.isAvailable()) {
               BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserverContinuation(state, null, (byte)0));
            }

            if (current.isEnabled()) {
               BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserverContinuation(state, null, (byte)1));
            }

            current.getClass();
            if (current.isVisible()) {
               BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserverContinuation(state, null, (byte)2));
            }

            // The flow is read as a StateHolder and its value unboxed to a Boolean. A null value
            // would throw a NullPointerException here.
            if ((Boolean)((StateHolder)current.flow).getValue()) {
               BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserverContinuation(state, null, (byte)3));
            }

            return Unit.INSTANCE;
         }
      }
      // A label outside the five handled values returns Unit without doing any work.
      return Unit.INSTANCE;
   }
}
