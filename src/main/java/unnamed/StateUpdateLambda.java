package unnamed;

import android.os.SystemClock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.LongRange;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;

/**
 * One coroutine body serves six actions on the owning CameraEngine, chosen by stateIndex. Copies
 * made through r keep the same index and engine.
 * Only variants 3 and 4 are run here; 0, 1, 2 and 5 live in RecordingStateLambda.
 */
public final class StateUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte stateIndex;
    public final CameraEngine owner;

    public StateUpdateLambda(final CameraEngine engine, Continuation continuation, byte variantId) {
        super(2, continuation);
        this.stateIndex = variantId;
        this.owner = engine;
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuationCallback) {
        byte variantId = this.stateIndex;
        Unit result = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Continuation continuation = (Continuation) continuationCallback;
        // Each call runs a fresh copy built by r. Variants 1, 3 and 5 always return Unit; the
        // others pass through whatever invokeSuspend returns.
        switch (variantId) {
            case 0:
                return ((StateUpdateLambda) create(scope, continuation)).invokeSuspend(result);
            case 1:
                ((StateUpdateLambda) create(scope, continuation)).invokeSuspend(result);
                return result;
            case 2:
                return ((StateUpdateLambda) create(scope, continuation)).invokeSuspend(result);
            case 3:
                ((StateUpdateLambda) create(scope, continuation)).invokeSuspend(result);
                return result;
            case 4:
                return ((StateUpdateLambda) create(scope, continuation)).invokeSuspend(result);
            default:
                ((StateUpdateLambda) create(scope, continuation)).invokeSuspend(result);
                return result;
        }
    }

    @Override
    public final Continuation create(final Object coroutineScope, final Continuation continuationCallback) {
        byte variantId = this.stateIndex;
        CameraEngine engine = this.owner;
        switch (variantId) {
            case 0:
                return new StateUpdateLambda(engine, continuationCallback, (byte) 0);
            case 1:
                return new StateUpdateLambda(engine, continuationCallback, (byte) 1);
            case 2:
                return new StateUpdateLambda(engine, continuationCallback, (byte) 2);
            case 3:
                return new StateUpdateLambda(engine, continuationCallback, (byte) 3);
            case 4:
                return new StateUpdateLambda(engine, continuationCallback, (byte) 4);
            // Any index other than 0 to 4 becomes variant 5, so unexpected values run the photo
            // completion path.
            default:
                return new StateUpdateLambda(engine, continuationCallback, (byte) 5);
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        Object flowResult;
        byte variantId = this.stateIndex;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;

        switch (variantId) {
            // Variant 3 only resets pendingCount and invalidates the request. It does not touch
            // engine state.
            case 3:
                ResultKt.throwOnFailure(result);
                CameraEngine engine4 = this.owner;
                engine4.pendingCount = 0;
                engine4.invalidateRequest();
                return Unit.INSTANCE;

            case 4:
                return this.commitState(result);
        }
        throw new IllegalArgumentException("Variants 0, 1, 2 and 5 are RecordingStateLambda's");
    }

    /**
     * Variant 4. Nothing happens while isNearPoint is empty; the emptiness check is taken under
     * that collection's own lock.
     */
    private final Object commitState(final Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        CameraEngine engine = this.owner;
        boolean pendingActive;
        synchronized (engine.isNearPoint) {
            pendingActive = engine.isNearPoint.isEmpty();
        }
        if (pendingActive) {
            return Unit.INSTANCE;
        } else {
            CameraEngine owner2 = this.owner;
            GestureState gestureCurrent = ((EngineState) owner2.engineState.getValue()).gesture;

            // Only the idle, busy and locked-hold gestures reset the pending count. The request
            // state below is updated for every gesture.
            if (Intrinsics.areEqual(gestureCurrent, IdleGesture.INSTANCE) ||
                    Intrinsics.areEqual(gestureCurrent, TitledGestureState.INSTANCE) ||
                    (gestureCurrent instanceof FailedGesture && ((FailedGesture) gestureCurrent).flagged)) {
                owner2.pendingCount = 0;
                owner2.invalidateRequest();
            }

            MutableStateFlow stateFlow2 = owner2.requestState;
            RequestState restoredState;
            RequestState requestUpdated;
            RequestState subState3;

            // This uses the same compareAndSet retry as above, rebuilding the RequestState from
            // the newest snapshot on each pass.
            do {
                Object snapshot = stateFlow2.getValue();
                requestUpdated = (RequestState) snapshot;
                subState3 = RequestState.copy((RequestState) requestUpdated, true, null, null, null, 0, 30);
                restoredState = (RequestState) snapshot;
            } while (!stateFlow2.compareAndSet(restoredState, subState3));

            return Unit.INSTANCE;
        }
    }
}
