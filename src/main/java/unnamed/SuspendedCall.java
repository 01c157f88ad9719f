/*
 * Runs a two-argument suspend block once as a continuation, passing receiver and itself. label
 * tracks the step. The first resume calls the block and returns its result, which may be the
 * suspension marker. A resume with label 1 rethrows a failure or returns the block's result. Any
 * later resume throws.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

public final class SuspendedCall extends RestrictedContinuationImpl {
    public byte label;
    public final Function2 block;
    public final Continuation receiver;

    public SuspendedCall(Continuation completion, Continuation receiver, Function2 block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte label = this.label;
        if (label == 0) {
            this.label = 1;
            ResultKt.throwOnFailure(result);
            Function2 block = this.block;
            block.getClass();
            // Checks at runtime that block takes two arguments before it is invoked.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);

            result = block.invoke(this.receiver, this);
        } else if (label == 1) {
            this.label = 2;
            ResultKt.throwOnFailure(result);
            return result;
        } else {
            throw new IllegalStateException("This coroutine had already completed");
        }
        return result;
    }
}
