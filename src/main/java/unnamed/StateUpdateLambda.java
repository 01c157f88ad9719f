/*
 * A suspend lambda whose stateIndex selects one update on a CameraEngine. Variants 0 and 2 open
 * and close a timed segment on the encoder's audio sink and adjust the recording timer in
 * engineState. Variant 1 cancels the recording job and resets parameters, 3 resets the pending
 * count, 4 runs commitState, and any other value completes a pending photo. invoke makes a fresh
 * instance through create and runs its invokeSuspend at once. Every branch shown returns Unit
 * without suspending, and several end by calling applyParams.
 */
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

public final class StateUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 4 choose their own branch. Any other value reaches the default branch
     * everywhere, and create maps it to 5.
     */
    public final byte stateIndex;
    public final CameraEngine owner;

    /**
     * Arity 2 matches the scope and continuation that invoke receives.
     */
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
        switch (variantId) {
            case 0:
                // Each pair of cases differs only in returning invokeSuspend's value or Unit.
                // Since every invokeSuspend branch returns Unit, the caller gets Unit either way.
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
            case 0:
                // throwOnFailure rethrows only when result is a failed Result; the Unit that
                // invoke passes goes through.
                ResultKt.throwOnFailure(result);
                VideoEncoder videoEncoder = this.owner.videoEncoder;
                // Without an encoder or frame sink, the update ends with no change to state or
                // parameters.
                if (videoEncoder == null) {
                    return Unit.INSTANCE;
                } else {
                    RecordingSession acquired = videoEncoder.frameSink;
                    if (acquired == null) {
                        return Unit.INSTANCE;
                    }

                    AudioSink audioSink = (AudioSink) acquired.sink;
                    // A non-null startTime means a segment is already open. Returning here keeps a
                    // repeated call from moving its start.
                    if (audioSink != null) {
                        synchronized (audioSink) {
                            boolean hasStart = audioSink.startTime != null;
                            if (hasStart) {
                                return Unit.INSTANCE;
                            }
                        }
                    }

                    RecordingSession acquiredRef = videoEncoder.frameSink;
                    // frameSink is read again, and startTime is set only if it is still null under
                    // the lock, so a start written by another thread between the two locks is
                    // kept.
                    if (acquiredRef != null && acquiredRef.sink != null) {
                        AudioSink section = (AudioSink) acquiredRef.sink;
                        // Segment boundaries use System.nanoTime, while the timer in engineState
                        // uses SystemClock.elapsedRealtime.
                        long timestampNow = System.nanoTime();
                        synchronized (section) {
                            if (section.startTime == null) {
                                section.startTime = timestampNow;
                            }
                        }
                    }

                    MutableStateFlow engineFlow = this.owner.engineState;
                    Object currentValue;
                    EngineState requestedState;
                    EngineState updateValue;
                    // Compare-and-set retry loop: each attempt rebuilds the state from the latest
                    // value, so a concurrent writer's change is never overwritten. Only the
                    // recording field is replaced; every other field is copied.
                    do {
                        currentValue = engineFlow.getValue();
                        requestedState = (EngineState) currentValue;
                        CameraMode mode = (CameraMode) requestedState.recording;
                        CameraMode modeBase = null;
                        // With no recording the field stays null. Otherwise the second CameraMode
                        // field takes the current elapsedRealtime, and startMillis and
                        // offsetMillis are kept.
                        if (mode != null) {
                            long additionalTimestamp = SystemClock.elapsedRealtime();
                            Long startMaybe = additionalTimestamp;
                            modeBase = new CameraMode(mode.startMillis, startMaybe, mode.offsetMillis);
                        }
                        updateValue = new EngineState(requestedState.gesture, modeBase, requestedState.config, requestedState.meteringActive, requestedState.isSwitching, requestedState.isPreviewRunning, requestedState.lowLight);
                    } while (!engineFlow.compareAndSet(currentValue, updateValue));

                    this.owner.applyParams();
                    return Unit.INSTANCE;
                }


            case 1:
                ResultKt.throwOnFailure(result);
                CameraEngine engine2 = this.owner;
                // The recording job, if any, is cancelled before a fresh CameraParams replaces the
                // engine's parameters and is applied.
                Job jobRef = engine2.recordingJob;
                if (jobRef != null) {
                    jobRef.cancel(null);
                }
                engine2.cameraParams = new CameraParams();
                engine2.applyParams();
                return Unit.INSTANCE;

            case 2:
                ResultKt.throwOnFailure(result);
                VideoEncoder encoder = this.owner.videoEncoder;
                if (encoder == null) {
                    return Unit.INSTANCE;
                } else {
                    RecordingSession refCheck = encoder.frameSink;
                    if (refCheck == null) {
                        return Unit.INSTANCE;
                    }
                    AudioSink activeCheck = (AudioSink) refCheck.sink;
                    // This branch continues only when the sink has an open segment, that is, a
                    // non-null startTime.
                    if (activeCheck == null) {
                        return Unit.INSTANCE;
                    }
                    boolean activeTaskDetected;
                    synchronized (activeCheck) {
                        activeTaskDetected = activeCheck.startTime != null;
                    }
                    if (!activeTaskDetected) {
                        return Unit.INSTANCE;
                    }

                    RecordingSession releaseRef = encoder.frameSink;
                    if (releaseRef != null) {
                        AudioSink segmentSink = (AudioSink) releaseRef.sink;
                        long currentTimestamp = System.nanoTime();
                        synchronized (segmentSink) {
                            Long startVal = (Long) segmentSink.startTime;
                            if (startVal != null) {
                                long previous = startVal;
                                // The closed segment is stored as the range startTime..now-1; for
                                // example, start 100 and now 250 give 100..249. The Long.MIN_VALUE
                                // guard avoids underflow on the subtraction by using the empty
                                // range instead. Clearing startTime lets the next variant 0 open a
                                // new segment.
                                LongRange length = currentTimestamp <= Long.MIN_VALUE ?
                                        LongRange.Companion.getEMPTY() : new LongRange(previous, currentTimestamp - 1L);
                                ((ArrayList) segmentSink.segments).add(length);
                                segmentSink.startTime = null;
                            }
                        }
                    }

                    MutableStateFlow flow2 = this.owner.engineState;
                    Object retrieved2;
                    EngineState next2;
                    EngineState nextState2;
                    do {
                        retrieved2 = flow2.getValue();
                        next2 = (EngineState) retrieved2;
                        CameraMode cameraSetting = (CameraMode) next2.recording;
                        CameraMode updatedSetting2 = cameraSetting;
                        // When the second field (stopMillis) is set, the elapsed time is folded
                        // into offsetMillis and the field is cleared. For example, offset 0,
                        // stopMillis 1000 and now 4000 give offset 3000; after variant 0 stores
                        // 5000, now 7000 gives 7000 + 3000 - 5000 = 5000.
                        if (cameraSetting != null) {
                            Number startSaved = cameraSetting.stopMillis;
                            if (startSaved != null) {
                                long startActual = startSaved.longValue();
                                long trackedAcc = cameraSetting.offsetMillis;
                                long currentActual = SystemClock.elapsedRealtime();
                                long totalActual = currentActual + trackedAcc - startActual;
                                updatedSetting2 = new CameraMode(cameraSetting.startMillis, null, totalActual);
                            }
                        }
                        nextState2 = new EngineState(next2.gesture, updatedSetting2, next2.config, next2.meteringActive, next2.isSwitching, next2.isPreviewRunning, next2.lowLight);
                    } while (!flow2.compareAndSet(retrieved2, nextState2));

                    this.owner.applyParams();
                    return Unit.INSTANCE;
                }


            case 3:
                ResultKt.throwOnFailure(result);
                CameraEngine engine4 = this.owner;
                // Resetting pendingCount before invalidateRequest matches what commitState does
                // for its idle gestures.
                engine4.pendingCount = 0;
                engine4.invalidateRequest();
                return Unit.INSTANCE;

            case 4:
                return this.commitState(result);

            default:
                flowResult = Unit.INSTANCE;
                ResultKt.throwOnFailure(result);
                CameraEngine camera = this.owner;
                PendingPhoto photoTask = camera.pendingPhoto;
                // The completed flag ensures the photo result is completed with Unit, and
                // applyParams runs, at most once per pending photo.
                if (photoTask != null && !photoTask.completed) {
                    photoTask.completed = true;
                    photoTask.result.complete(flowResult);
                    camera.applyParams();
                }
                return flowResult;
        }
    }

    /**
     * Shares the suspend lambda's result handling but runs as its own method for variant 4.
     */
    private final Object commitState(final Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        CameraEngine engine = this.owner;
        boolean pendingActive;
        // isNearPoint also serves as its own lock. The pendingActive variable is true when the
        // collection is empty, and in that case nothing is updated.
        synchronized (engine.isNearPoint) {
            pendingActive = engine.isNearPoint.isEmpty();
        }
        if (pendingActive) {
            return Unit.INSTANCE;
        } else {
            CameraEngine owner2 = this.owner;
            GestureState gestureCurrent = ((EngineState) owner2.engineState.getValue()).gesture;

            // For an IdleGesture, a TitledGestureState or a flagged FailedGesture, the pending
            // count is reset and the request invalidated before requestState is updated. Other
            // gestures leave both as they are.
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

            // Retry loop: RequestState.copy is applied to the latest snapshot, and the new value
            // is stored only if the flow still holds that snapshot.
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
