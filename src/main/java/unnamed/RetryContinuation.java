package unnamed;

public final class RetryContinuation extends ContinuationImpl2 {
   public Object result;
   public int stateFlags;
   public cf2 input;
   public ld1 state;

   public final SessionGuard owner;

   public RetryContinuation(SessionGuard sessionGuard, d10 continuation) {
      super(continuation);
      owner = sessionGuard;
   }

   @Override
   public final Object invokeSuspend(Object o) {
      this.result = o;
      // Sets the top bit of stateFlags before re-entering runWithLock with this continuation.
      this.stateFlags |= Integer.MIN_VALUE;
      return this.owner.runWithLock(null, this);
   }
}
