package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

/**
 * The callback a VideoEncoder's codec is made with: it hands each event on to target, the recording's
 * callback once one starts (VideoEncoderCallback); before that, events are dropped.
 */
public final class CodecCallback extends MediaCodec.Callback {
    public volatile MediaCodec.Callback target;

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        MediaCodec.Callback to = target;
        if (to != null) to.onInputBufferAvailable(codec, index);
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        MediaCodec.Callback to = target;
        if (to != null) to.onOutputBufferAvailable(codec, index, info);
        else codec.releaseOutputBuffer(index, false);
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        MediaCodec.Callback to = target;
        if (to != null) to.onError(codec, e);
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        MediaCodec.Callback to = target;
        if (to != null) to.onOutputFormatChanged(codec, format);
    }
}
