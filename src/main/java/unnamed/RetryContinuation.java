/*
 * Carries a suspended call to SessionGuard.runWithLock. invokeSuspend stores the resumed value in
 * result, sets the top bit of stateFlags and then calls runWithLock again, passing null and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.sync.Mutex;

public final class RetryContinuation extends ContinuationImpl {
   public Object result;
   public int stateFlags;
   public SuspendLambda input;
   public Mutex state;

   public final SessionGuard owner;

   public RetryContinuation(SessionGuard sessionGuard, Continuation continuation) {
      super(continuation);
      owner = sessionGuard;
   }

   @Override
   public final Object invokeSuspend(Object o) {
      this.result = o;
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.runWithLock(null, this);
   }
}
