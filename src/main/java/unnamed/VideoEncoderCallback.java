/*
 * Drains a video MediaCodec encoder into an Mp4Muxer: each real output buffer's timestamp goes
 * through the AudioSink converter and the buffer is offered as a VIDEO sample, the output format
 * becomes a VIDEO track, and end of stream or an encoder error completes the shared deferred.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;

public final class VideoEncoderCallback extends MediaCodec.Callback {
    public final AudioSink timestampTracker;

    public final CompletableDeferred eosHandler;

    public final Mp4Muxer muxerSink;

    public VideoEncoderCallback(AudioSink timestampTracker, CompletableDeferred eosHandler, Mp4Muxer muxerSink) {
        this.timestampTracker = timestampTracker;
        this.eosHandler = eosHandler;
        this.muxerSink = muxerSink;
    }

    @Override
    public final void onInputBufferAvailable(MediaCodec codec, int index) {
        codec.getClass();
    }

    @Override
    public final void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        codec.getClass();
        info.getClass();
        // Skip codec config buffers and empty buffers
        if ((info.flags & 2) == 0 && info.size > 0) {
            // presentationTimeUs is turned into nanoseconds for the converter and the result back
            // into microseconds; e.g. 33,333 us becomes 33,333,000 ns, and a converted 33,000,000
            // ns becomes 33,000 us.
            Long timestamp = this.timestampTracker.convertTimestamp(info.presentationTimeUs * 1000L);
            // A null timestamp drops the sample, but the buffer is still released below.
            if (timestamp != null) {
                ByteBuffer outputBuffer = codec.getOutputBuffer(index);
                if (outputBuffer != null) {
                    TrackType video = TrackType.VIDEO;
                    long longValue = timestamp / 1000L;
                    this.muxerSink.offerSample(video, outputBuffer, info, longValue);
                }
            }
        }
        // Released for every buffer, skipped or not, so the codec can reuse it.
        codec.releaseOutputBuffer(index, false);
        // End of stream
        if ((info.flags & 4) != 0) {
            CompletableDeferred suspendResultWrapper = this.eosHandler;
            Unit unit = Unit.INSTANCE;
            // complete takes effect only once, so after an error a later end of stream returns
            // false and changes nothing, and the reverse holds too.
            suspendResultWrapper.complete(unit);
        }
    }

    @Override
    public final void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        codec.getClass();
        format.getClass();
        this.muxerSink.addTrack(TrackType.VIDEO, format);
    }

    @Override
    public final void onError(MediaCodec codec, MediaCodec.CodecException exception) {
        codec.getClass();
        exception.getClass();
        Log.w("VideoRecorder", "Video encoder error: " + exception.getDiagnosticInfo());
        // Completing the same deferred as end of stream keeps the waiter from hanging; it cannot
        // tell the two apart from this value.
        CompletableDeferred suspendResultWrapper = this.eosHandler;
        Unit unit = Unit.INSTANCE;
        suspendResultWrapper.complete(unit);
    }
}
