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
 * Variants 0, 1, 2 and 5 of StateUpdateLambda's engine actions: recording timing start (0) and
 * stop (2), parameter reset (1) and photo completion (5). They need the recording job's
 * VideoEncoder/SinkRef/AudioSink and the engine's pendingJob and pendingPhoto, so this file stays
 * out of the build until then. pendingTask() is presumably CameraEngine.applyParams().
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
            // Variant 0 starts timing. It returns without touching state when there is no encoder
            // or sink reference, or when the sink already has a start time, so a repeated start
            // keeps the first timestamp.
            case 0:
                ResultKt.throwOnFailure(result);
                VideoEncoder videoEncoder = this.owner.videoEncoder;
                if (videoEncoder == null) {
                    return Unit.INSTANCE;
                } else {
                    SinkRef acquired = videoEncoder.frameSink;
                    if (acquired == null) {
                        return Unit.INSTANCE;
                    }

                    AudioSink audioSink = (AudioSink) acquired.sink;
                    if (audioSink != null) {
                        synchronized (audioSink) {
                            boolean hasStart = audioSink.startTime != null;
                            if (hasStart) {
                                return Unit.INSTANCE;
                            }
                        }
                    }

                    SinkRef acquiredRef = videoEncoder.frameSink;
                    if (acquiredRef != null) {
                        AudioSink section = (AudioSink) acquiredRef.sink;
                        long timestampNow = System.nanoTime();
                        // The start time is checked again under the sink's lock because another
                        // caller may have set it since the first check. Only a null start time is
                        // written.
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
                    // Retry loop: the copy is rebuilt from the latest value until compareAndSet
                    // succeeds, so concurrent changes to other fields are not overwritten.
                    do {
                        currentValue = engineFlow.getValue();
                        requestedState = (EngineState) currentValue;
                        CameraMode mode = (CameraMode) requestedState.recording;
                        CameraMode modeBase = null;
                        if (mode != null) {
                            long additionalTimestamp = SystemClock.elapsedRealtime();
                            Long startMaybe = additionalTimestamp;
                            // Mode timing uses elapsedRealtime in milliseconds, while sink ranges
                            // use nanoTime. The two clocks are never mixed in one calculation.
                            modeBase = new CameraMode(mode.startMillis, startMaybe, mode.offsetMillis);
                        }
                        updateValue = new EngineState(requestedState.gesture, modeBase, requestedState.config, requestedState.meteringActive, requestedState.isSwitching, requestedState.isPreviewRunning, requestedState.lowLight);
                    } while (!engineFlow.compareAndSet(currentValue, updateValue));

                    this.owner.pendingTask();
                    return Unit.INSTANCE;
                }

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

            // Variant 2 stops timing. It does nothing unless a sink exists and currently has a
            // start time.
            case 2:
                ResultKt.throwOnFailure(result);
                VideoEncoder encoder = this.owner.videoEncoder;
                if (encoder == null) {
                    return Unit.INSTANCE;
                } else {
                    SinkRef refCheck = encoder.frameSink;
                    if (refCheck == null) {
                        return Unit.INSTANCE;
                    }
                    AudioSink activeCheck = (AudioSink) refCheck.sink;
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

                    SinkRef releaseRef = encoder.frameSink;
                    if (releaseRef != null) {
                        AudioSink segmentSink = (AudioSink) releaseRef.sink;
                        long currentTimestamp = System.nanoTime();
                        synchronized (segmentSink) {
                            Long startVal = (Long) segmentSink.startTime;
                            if (startVal != null) {
                                long previous = startVal;
                                // This is a closed range from the stored start to one nanosecond
                                // before now. Example: start 1000 and now 1500 give 1000..1499.
                                // The Long.MIN_VALUE guard keeps now - 1 from wrapping around.
                                LongRange length = currentTimestamp <= Long.MIN_VALUE ?
                                        LongRange.Companion.getEMPTY() : new LongRange(previous, currentTimestamp - 1L);
                                ((ArrayList) segmentSink.ranges).add(length);
                                // Clearing the start lets the next start open a new range instead
                                // of extending this one.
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
                        if (cameraSetting != null) {
                            Number startSaved = cameraSetting.stopMillis;
                            if (startSaved != null) {
                                long startActual = startSaved.longValue();
                                long trackedAcc = cameraSetting.offsetMillis;
                                long currentActual = SystemClock.elapsedRealtime();
                                // Elapsed time is folded into the accumulated total, and null is
                                // passed as the new start. Example: start 10000 ms, now 12500 ms
                                // and accumulated 3000 ms give 5500 ms.
                                long totalActual = currentActual + trackedAcc - startActual;
                                updatedSetting2 = new CameraMode(cameraSetting.startMillis, null, totalActual);
                            }
                        }
                        nextState2 = new EngineState(next2.gesture, updatedSetting2, next2.config, next2.meteringActive, next2.isSwitching, next2.isPreviewRunning, next2.lowLight);
                    } while (!flow2.compareAndSet(retrieved2, nextState2));

                    this.owner.pendingTask();
                    return Unit.INSTANCE;
                }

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
