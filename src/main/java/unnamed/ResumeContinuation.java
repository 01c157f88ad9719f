/*
 * Continuation that records the result it resumes with, sets label's sign bit, then calls
 * FlowSupport.collect with two nulls and itself.
 */
package unnamed;

public final class ResumeContinuation extends BaseContinuation {

	public SerializableBox continuation;
	public Object result;
	public int label;

	public ResumeContinuation(SuspendContinuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label = label | Integer.MIN_VALUE;
		return FlowSupport.collect(null, null, this);
	}

}
