/*
 * A continuation frame for ClassifierRunner.run. Its public fields give run somewhere to keep the
 * text, classifier, selection, request, range and timestamp across a suspension. invokeSuspend
 * stores the delivered value, flags the state and calls run again with null, 0 and null plus this
 * frame, so run must take its working values from the frame when resumed.
 */
package unnamed;

import android.view.textclassifier.TextClassifier;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall extends ContinuationImpl {

    public CharSequence text;
    public TextClassifier classifier;
    public SpanRange selection;
    public ClassifierTask request;
    public SpanRange range;
    public long timestamp;
    public final ClassifierRunner owner;
    public int state;
    public Object result;

    public SuspendingCall(ClassifierRunner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // mark the call as resumed
        this.state |= 0x80000000;

        return this.owner.run(null, 0L, null, this);
    }

}
