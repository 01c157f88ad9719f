package unnamed;

import android.media.MediaCodec;

/** One encoder session of a VideoEncoder: the codec bound to its input surface, and the codec's callback. */
public final class CodecHolder {
    public MediaCodec codec;
    public CodecCallback callback;
}
