// Host stand-in for the device's video encoder input (PLAN §8): test sources only, never part of the app.
package sh.hnet.camera.stubs;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.view.Surface;
import java.nio.ByteBuffer;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's MediaCodec, with the part of a device that an encoder fed by a surface has: a
 * persistent input surface, into which the camera draws a plain grey frame about every 33 ms, an
 * encoder description, and signalEndOfInputStream, which ends its input.
 * The encoder itself copies each frame to its output, so the muxer gets one sample a frame. An H.264,
 * an HEVC and an AAC encoder are installed. The microphone gives silence, as fast as a device records it
 * (Robolectric's AudioRecord answers each read at once).
 */
@Implements(value = MediaCodec.class, isInAndroidSdk = false)
public class VideoEncoderStandIn extends ShadowMediaCodec {
    private static final int FRAME = 4096;
    private volatile boolean endOfInput;
    private volatile boolean inputEnded;
    /** The type this encoder was made for; its name is its type. */
    private String type;

    @Implementation
    @Override
    protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
        ShadowMediaCodec.CodecConfig config = new ShadowMediaCodec.CodecConfig(FRAME, FRAME, (in, out) -> out.put(in));
        ShadowMediaCodec.addEncoder("video/avc", config);
        ShadowMediaCodec.addEncoder("video/hevc", config);
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(3840, 3840, (in, out) -> out.put(in)));
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // A read waits for the time its bytes take to record (16-bit samples at the record's rate).
                long bytesPerSecond = 2L * record.getChannelCount() * record.getSampleRate();
                try {
                    Thread.sleep(sizeInBytes * 1000L / bytesPerSecond);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 0);
                return sizeInBytes;
            }
        });
        type = name;
        super.__constructor__(name, nameIsType, encoder);
    }

    @Implementation
    @Override
    protected void native_setCallback(MediaCodec.Callback callback) {
        super.native_setCallback(callback);
        if (callback == null) {
            return;
        }
        // MediaCodec takes its callback on the handler's thread; the frames' callback is put in after it.
        MediaCodec codec = ReflectionHelpers.getField(this, "realCodec");
        Handler handler = ReflectionHelpers.getField(codec, "mCallbackHandler");
        MediaCodec.Callback frames = new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
                if (inputEnded) {
                    return;
                }
                try {
                    Thread.sleep(33L);
                    ByteBuffer input = codec.getInputBuffer(index);
                    byte[] frame = new byte[FRAME];
                    Arrays.fill(frame, (byte) 0x80);
                    input.clear();
                    input.put(frame);
                    inputEnded = endOfInput;
                    codec.queueInputBuffer(index, 0, FRAME, System.nanoTime() / 1000L,
                            inputEnded ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                } catch (InterruptedException | IllegalStateException e) {
                    inputEnded = true;
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                callback.onOutputBufferAvailable(codec, index, info);
            }

            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                callback.onError(codec, e);
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, android.media.MediaFormat format) {
                callback.onOutputFormatChanged(codec, format);
            }
        };
        handler.post(() -> ReflectionHelpers.setField(codec, "mCallback", frames));
    }

    /** The input surface the camera would draw into: a plain one, as the frames come from this stand-in. */
    @Implementation
    public static Surface createPersistentInputSurface() throws ReflectiveOperationException {
        return ReflectionHelpers.callConstructor(Class.forName("android.media.MediaCodec$PersistentSurface").asSubclass(Surface.class));
    }

    @Implementation
    protected void native_setInputSurface(Surface surface) {
    }

    /** The encoder's description: an encoder of the configured type, with no limits. */
    @Implementation
    public MediaCodecInfo getCodecInfo() {
        return MediaCodecInfoBuilder.newBuilder().setName(type).setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(type, 3840, 2160)).setIsEncoder(true)
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build();
    }

    @Implementation
    public void signalEndOfInputStream() {
        endOfInput = true;
    }
}
