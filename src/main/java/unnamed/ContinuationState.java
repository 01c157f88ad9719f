/*
 * Continuation that stores its resumed result, sets label's sign bit, and calls owner.await with
 * zero, passing itself as the continuation.
 */
package unnamed;

public final class ContinuationState extends BaseContinuation {

	public Object result;
	public int label;
	public final CoroutineOwner owner;

	public ContinuationState(final CoroutineOwner owner, final BaseContinuation continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return owner.await(0L, this);
	}

}
