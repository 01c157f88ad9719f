/*
 * Continuation for a suspended runAnimation call: resuming stores the result, sets the sign bit of
 * resultState and calls runAnimation again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
   public int resultState;
   public AnimState scopeState;
   public Object result;
   public AnimTarget pendingKey;
   public float progress;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return ComposeHelpers.runAnimation(null, 0.0F, null, null, null, this);
   }

   public ResultContinuation2(ContinuationRef completion) {
      super(completion);
   }
}
