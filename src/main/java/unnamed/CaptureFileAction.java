/*
 * Wraps a file and a callback as a two-argument suspend lambda: invoke makes a copy bound to the
 * given continuation and runs it, which hands the file to the callback without suspending and
 * returns Unit.
 */
package unnamed;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The close action of a recording's cache file (VideoCaptureContinuation state 3, kind 0): once the
 * recording is finished, the file goes to the callback.
 */
public final class CaptureFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final Function1 callback;
    public final File file;

    public CaptureFileAction(Function1 callback, File file, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument goes to create but is not kept; the copy gets only callback, file and
        // kind.
        return ((CaptureFileAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        return new CaptureFileAction(this.callback, this.file, continuation, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before the callback runs.
        ResultKt.throwOnFailure(result);
        this.callback.invoke(this.file);
        return Unit.INSTANCE;
    }
}
