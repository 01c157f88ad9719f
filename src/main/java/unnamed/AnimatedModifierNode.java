/*
 * Runs the animated form of a ModifierNode. Attaching cancels any earlier job and then, if the
 * node is attached and its scope is active, launches a coroutine job in that scope that works on
 * three animatables. Resetting drops those animatables so the next attach rebuilds them. The node
 * counts as active only while progress is above zero. Detaching invalidates drawing through
 * resetHandle, and disposal resets that handle.
 */
package unnamed;

public final class AnimatedModifierNode extends ModifierNode {
    public TaskHandle animationJob;
    public ResetHandle resetHandle;
    public AnimValue startAnimatable;
    public AnimValue endAnimatable;
    public AnimValue thresholdAnimatable;
    public float progress;

    public AnimatedModifierNode(long startOffset, long endOffset, StrokeStyle startStyle, StrokeStyle endStyle, float startValue, float endValue, float thresholdValue) {
        super(startOffset, endOffset, startStyle, endStyle, startValue, endValue, thresholdValue);
    }

    @Override
    public final void onAttach() {
        Cancellable job = animationJob;
        if (job != null) {
            job.cancel(null);
        }
        // Each animatable is created only when it is missing, with defaults of 0, 0 and 0.1. A
        // reattach with no onReset in between therefore keeps the values they already hold.
        if (isAttached && BaseRecord.isActive(getScope())) {
            AnimValue start = startAnimatable;
            startAnimatable = start == null ? AnimValues.of(0.0f) : start;
            AnimValue end = endAnimatable;
            endAnimatable = end == null ? AnimValues.of(0.0f) : end;
            AnimValue threshold = thresholdAnimatable;
            thresholdAnimatable = threshold == null ? AnimValues.of(0.1f) : threshold;
            // The new job replaces the one cancelled above, so at most one job started here runs
            // per node.
            animationJob = CommonUtils.launch(getScope(), null, null, new ActionContinuation(this, null, (byte) 6), 3);
        }
    }

    @Override
    public final void onReset() {
        startAnimatable = null;
        endAnimatable = null;
        thresholdAnimatable = null;
        generation = -1;
    }

    @Override
    public final boolean isActive() {
        return progress > 0.0f;
    }

    @Override
    public final void onDetach() {
        NodeInvalidator.invalidateDraw(resetHandle);
    }

    @Override
    public final void onDisposed() {
        resetHandle.reset();
    }
}
