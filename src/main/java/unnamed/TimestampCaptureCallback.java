/*
 * Turns the events of one camera2 capture into two CompletableDeferred results and a start
 * notification. resultChannel completes with the TotalCaptureResult on success, or with null on
 * failure or abort. failureChannel completes with Unit on buffer loss, on an abort, or on a
 * failure where no image was captured. Because complete has no effect after the first completion,
 * only the first outcome for each deferred counts.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.SystemClock;
import android.view.Surface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;

public final class TimestampCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final TimingInfo timing;
    public final boolean useRealtime;
    public final Function1 frameListener;
    public final ExposureSetting frameInfo;
    public final CompletableDeferred resultChannel;
    public final CompletableDeferred failureChannel;

    public TimestampCaptureCallback(TimingInfo timing, boolean useRealtime, Function1 frameListener, ExposureSetting frameInfo, CompletableDeferred resultChannel, CompletableDeferred failureChannel) {
        super();
        this.timing = timing;
        this.useRealtime = useRealtime;
        this.frameListener = frameListener;
        this.frameInfo = frameInfo;
        this.resultChannel = resultChannel;
        this.failureChannel = failureChannel;
    }

    @Override
    public final void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request, Surface surface, long frameNumber) {
        session.getClass();
        request.getClass();
        surface.getClass();
        this.failureChannel.complete(Unit.INSTANCE);
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        session.getClass();
        request.getClass();
        result.getClass();
        this.resultChannel.complete(result);
    }

    @Override
    public final void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        session.getClass();
        request.getClass();
        failure.getClass();
        this.resultChannel.complete(null);
        // A failure that still captured an image completes only the result, not the failure
        // signal.
        if (!failure.wasImageCaptured()) {
            this.failureChannel.complete(Unit.INSTANCE);
        }
    }

    @Override
    public final void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        session.getClass();
        this.resultChannel.complete(null);
        this.failureChannel.complete(Unit.INSTANCE);
    }

    @Override
    public final void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestampNs, long frameNumber) {
        session.getClass();
        request.getClass();
        this.timing.startNanos = timestampNs;
        // Converts the sensor timestamp into the uptime clock base.
        long elapsed = (this.useRealtime ? SystemClock.elapsedRealtimeNanos() : System.nanoTime()) - timestampNs;
        long uptimeMillis = SystemClock.uptimeMillis();
        long elapsedMillis = elapsed / 1000000L;
        // A negative gap, where the timestamp is ahead of the clock, is clamped to zero, so the
        // start time never lies after the current uptime.
        long startMillis = uptimeMillis - (elapsedMillis < 0 ? 0L : elapsedMillis);
        ExposureSetting position = this.frameInfo;
        // The exposure time is passed only when frame info was supplied; otherwise it is null.
        Long timestamp = position != null ? Long.valueOf(position.getExposureTimeNs()) : null;
        ExposureProgress sample = new ExposureProgress(startMillis, timestamp, true);
        this.frameListener.invoke(sample);
    }
}
