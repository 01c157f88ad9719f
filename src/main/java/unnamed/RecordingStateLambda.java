package unnamed;

import android.os.SystemClock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.LongRange;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;

/**
 * Variants 1 and 5 of StateUpdateLambda's engine actions: parameter reset (1) and photo
 * completion (5). They need the engine's pendingJob and pendingPhoto, so this file stays out of the
 * build until then (variants 0 and 2, the recording's pause and resume, are back in StateUpdateLambda).
 * pendingTask() is presumably CameraEngine.applyParams().
 */
public final class RecordingStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte stateIndex;
    public final CameraEngine owner;

    public RecordingStateLambda(final CameraEngine engine, Continuation continuation, byte variantId) {
        super(2, continuation);
        this.stateIndex = variantId;
        this.owner = engine;
    }

    /** Variants 1 and 5 return Unit; 0 and 2 pass on what invokeSuspend returns. */
    @Override
    public final Object invoke(final Object coroutineScope, final Object continuationCallback) {
        Object value = ((RecordingStateLambda) create(coroutineScope, (Continuation) continuationCallback)).invokeSuspend(Unit.INSTANCE);
        return this.stateIndex == 0 || this.stateIndex == 2 ? value : Unit.INSTANCE;
    }

    /** Any index other than 0, 1 and 2 becomes variant 5, the photo completion. */
    @Override
    public final Continuation create(final Object coroutineScope, final Continuation continuationCallback) {
        byte variantId = this.stateIndex == 0 || this.stateIndex == 1 || this.stateIndex == 2 ? this.stateIndex : (byte) 5;
        return new RecordingStateLambda(this.owner, continuationCallback, variantId);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        Object flowResult;
        byte variantId = this.stateIndex;

        switch (variantId) {
            // Variant 1 cancels any pending job before replacing cameraParams with a new
            // CameraParams instance.
            case 1:
                ResultKt.throwOnFailure(result);
                CameraEngine engine2 = this.owner;
                Job jobRef = engine2.pendingJob;
                if (jobRef != null) {
                    jobRef.cancel(null);
                }
                engine2.cameraParams = new CameraParams();
                engine2.pendingTask();
                return Unit.INSTANCE;

            // The completed flag means the photo result is completed at most once. A second call
            // neither completes it again nor reruns pendingTask.
            default:
                flowResult = Unit.INSTANCE;
                ResultKt.throwOnFailure(result);
                CameraEngine camera = this.owner;
                PendingPhoto photoTask = camera.pendingPhoto;
                if (photoTask != null && !photoTask.completed) {
                    photoTask.completed = true;
                    photoTask.result.complete(flowResult);
                    camera.pendingTask();
                }
                return flowResult;
        }
    }
}
