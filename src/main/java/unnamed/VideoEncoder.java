/*
 * Sets up a hardware video encoder that takes frames from a persistent input surface and delivers
 * codec callbacks on its own handler thread. The constructor starts that thread, creates the
 * surface and then builds a codec holder with createSession. If that fails, the surface is
 * released and the thread is quit before the exception is rethrown. createSession picks and
 * configures the codec from the VideoFormat settings. watchAudioRecording registers a recording
 * callback and records whether the given audio encoder's session is currently silenced.
 */
package unnamed;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Range;
import android.view.Surface;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.Iterator;

import kotlin.Result;
import kotlin.ResultKt;

public final class VideoEncoder {
    public final VideoFormat config;
    public final AudioManager audioManager;
    public final AudioConfigProvider audioConfigProvider;
    public final HandlerThread encoderThread;
    public final Handler encoderHandler;
    public final Surface inputSurface;
    public RecordingSession frameSink;
    public RecordingCallback recordingCallback;
    /**
     * Volatile, so a value written on one thread is seen by other threads without locking.
     */
    public volatile boolean clientSilenced;
    public boolean stopped;
    /** Set by stopRecording, cleared when a recording starts, so an asked-for end is not taken for a failure. */
    public volatile boolean stopRequested;
    public CodecHolder session;

    public VideoEncoder(VideoFormat config, AudioManager audioManager, AudioConfigProvider audioConfigProvider) throws IOException {
        super();
        this.config = config;
        this.audioManager = audioManager;
        this.audioConfigProvider = audioConfigProvider;
        HandlerThread encoderThread = new HandlerThread("camera-video");
        encoderThread.start();
        this.encoderThread = encoderThread;
        this.encoderHandler = new Handler(this.encoderThread.getLooper());
        // A persistent surface can be attached to a later codec with setInputSurface, so it
        // outlives any single codec.
        Surface createPersistentInputSurface = MediaCodec.createPersistentInputSurface();
        this.inputSurface = createPersistentInputSurface;
        try {
            this.session = this.createSession();
        } catch (Exception t) {
            this.inputSurface.release();
            this.encoderThread.quitSafely();
            throw t;
        }
    }

    public final CodecHolder createSession() throws IOException {
        MediaCodec codec;
        boolean hevc = this.config.hevc;
        int fps = this.config.fps;
        String mime = hevc ? "video/hevc" : "video/avc";
        MediaFormat format = MediaFormat.createVideoFormat(mime, this.config.size.width, this.config.size.height);
        format.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // This first bitrate is the raw estimate; once the codec is chosen, it may be clamped to
        // the codec's supported range.
        format.setInteger("bitrate", this.config.estimateBitrate());
        format.setInteger("frame-rate", fps);
        format.setInteger("operating-rate", fps);
        // Requests a key frame every second.
        format.setInteger("i-frame-interval", 1);
        // HDR forces HEVC Main10 with BT.2020 colour, HLG transfer and limited range; plain HEVC
        // gets the Main profile, and AVC gets no profile key.
        if (this.config.hdr) {
            format.setInteger("profile", MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10);
            format.setInteger("color-standard", MediaFormat.COLOR_STANDARD_BT2020);
            format.setInteger("color-transfer", MediaFormat.COLOR_TRANSFER_HLG);
            format.setInteger("color-range", MediaFormat.COLOR_RANGE_LIMITED);
        } else if (hevc) {
            format.setInteger("profile", MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
        }
        // Look up an encoder for the exact format; any failure falls back to the default encoder for the MIME type.
        Object result$iv;
        try {
            MediaCodecList list = new MediaCodecList(0);
            result$iv = list.findEncoderForFormat(format);
        } catch (Throwable t) {
            result$iv = ResultKt.createFailure(t);
        }
        // A failed lookup and a null name both lead to createEncoderByType.
        String name = (String) (result$iv instanceof Result.Failure ? null : result$iv);
        if (name != null) {
            codec = MediaCodec.createByCodecName(name);
        } else {
            codec = MediaCodec.createEncoderByType(hevc ? "video/hevc" : "video/avc");
        }
        try {
            Range<Integer> range;
            MediaCodecInfo info = codec.getCodecInfo();
            String str = hevc ? "video/hevc" : "video/avc";
            MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(str);
            MediaCodecInfo.VideoCapabilities caps = capabilities.getVideoCapabilities();
            // Clamps the bitrate to what the chosen codec accepts, so a 40000000 estimate with a
            // 64000..20000000 range becomes 20000000; with no capabilities or no range, the
            // estimate stays.
            if (caps != null && (range = caps.getBitrateRange()) != null) {
                Integer clamped = range.clamp(this.config.estimateBitrate());
                format.setInteger("bitrate", clamped);
            }
            CodecCallback callback = new CodecCallback();
            // The callback is set before configure so the codec runs in asynchronous mode, with
            // its events delivered on encoderThread.
            codec.setCallback(callback, this.encoderHandler);
            // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE; setInputSurface has to follow configure
            // and precede start.
            codec.configure(format, null, null, 1);
            codec.setInputSurface(this.inputSurface);
            CodecHolder session = new CodecHolder();
            session.codec = codec;
            session.callback = callback;
            // Orders the holder's field stores before the holder is returned and published.
            VarHandle.storeStoreFence();
            return session;
        } catch (Exception t) {
            // Releases the codec on any configuration failure so it is not left open, then
            // rethrows.
            codec.release();
            throw t;
        }
    }

    public final void watchAudioRecording(AacAudioEncoder encoder) {
        RecordingCallback callback = new RecordingCallback(this, encoder);
        this.recordingCallback = callback;
        // The callback runs on encoderHandler, the same thread the codec callbacks use.
        this.audioManager.registerAudioRecordingCallback(callback, this.encoderHandler);
        // Find the active recording that belongs to this encoder's audio session.
        Iterator<AudioRecordingConfiguration> iterator = this.audioManager.getActiveRecordingConfigurations().iterator();
        // The search stops at the first configuration whose client session id equals the
        // encoder's; if none matches, clientSilenced becomes false.
        AudioRecordingConfiguration match = null;
        while (iterator.hasNext()) {
            AudioRecordingConfiguration candidate = iterator.next();
            if (candidate.getClientAudioSessionId() == encoder.audioSessionId) {
                match = candidate;
                break;
            }
        }
        this.clientSilenced = match != null && match.isClientSilenced();
    }
}
