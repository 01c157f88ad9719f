package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class SuspendedCall extends ContinuationStep {
    public byte label;
    public final Function2 block;
    public final Resumable receiver;

    public SuspendedCall(Resumable completion, Resumable receiver, Function2 block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object resume(Object result) {
        // Label 0 means a first run that starts block, and 1 means a resume after block suspended,
        // whose result is returned. Any further resume fails.
        byte label = this.label;
        if (label == 0) {
            this.label = 1;
            ResultKt.throwOnFailure(result);
            Function2 block = this.block;
            block.getClass();
            MiscUtils.checkArity(2, block);

            // Passes receiver, with this step as the continuation block resumes later.
            result = block.invoke(this.receiver, this);
        } else if (label == 1) {
            this.label = 2;
            ResultKt.throwOnFailure(result);
            return result;
        } else {
            Log2.fail("This coroutine had already completed");
            result = null;
        }
        return result;
    }
}
