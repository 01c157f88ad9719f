/*
 * Writes encoded video and an optional audio track into an MP4 file through MediaMuxer on the
 * output's file descriptor. addTrack registers one format per track, and startIfReady starts the
 * muxer once video and any expected audio are present. offerSample writes straight away after
 * start and otherwise buffers copies up to 48 MiB, flushing them before the first direct write.
 * writeSample moves audio onto the video clock, drops timestamps that do not increase, and counts
 * the video frames it writes. The two public entry points are synchronized over this shared state.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

/**
 * Wraps MediaMuxer for a video track and an optional audio track.
 *
 * Samples are buffered until the muxer has started. If no audio format arrives within a second
 * of the first video sample, recording goes on without sound.
 */
public final class Mp4Muxer {
    /**
     * Becomes true once and never resets; after that, addTrack ignores formats.
     */
    public boolean started;
    /**
     * Timestamp of the first video sample offered, whether or not the muxer has started.
     */
    public Long videoStartTime;
    /**
     * Time in elapsedRealtime milliseconds when waiting for audio began; 0 means the wait has not
     * started.
     */
    public long noSoundSince;
    /** Number of frames actually written into the file's video track. */
    public int videoFrameCount;
    /**
     * Total bytes held in pendingSamples; it is reset when they are flushed.
     */
    public long bufferedBytes;
    /**
     * Shift chosen for the first audio sample written and reused for every later one.
     */
    public Long audioOffset;
    public final SaveJobHolder output;
    public final MediaMuxer muxer;
    /** True while audio is still expected (not yet confirmed dead). */
    public boolean hasAudio;
    public int videoTrackIndex;
    public int audioTrackIndex;
    /**
     * Last timestamp written per track. It starts at -1, so a first sample at 0 is accepted.
     */
    public final LinkedHashMap lastTimestamps;
    /**
     * Each entry holds the track type, a copy of the bytes, and a pair of timestamp and flags.
     */
    public final ArrayList<ContinuationHelper> pendingSamples = new ArrayList<>();

    /**
     * 50,331,648 bytes; while the muxer has not started, samples that would exceed this are
     * dropped.
     */
    private static final long MAX_BUFFERED_BYTES = 48L * 1024 * 1024;

    public Mp4Muxer(SaveJobHolder output, int orientationHint, Pair location, boolean hasAudio) throws IOException {
        this.output = output;
        // Format 0 is MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4.
        MediaMuxer self = new MediaMuxer(output.descriptor.getFileDescriptor(), 0);
        self.setOrientationHint(orientationHint);

        // The pair is read as latitude, then longitude, which is the order setLocation takes.
        if (location != null) {
            self.setLocation(
                    (float) ((Number) location.getFirst()).doubleValue(),
                    (float) ((Number) location.getSecond()).doubleValue()
            );
        }

        this.muxer = self;

        this.hasAudio = hasAudio;
        // -1 marks a track that has not been added yet.
        this.videoTrackIndex = -1;
        this.audioTrackIndex = -1;

        Pair $this$mapOf = new Pair(TrackType.VIDEO, -1L);
        Pair it = new Pair(TrackType.AUDIO, -1L);

        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(2));
        MapsKt.putAll(map, new Pair[]{$this$mapOf, it});
        this.lastTimestamps = map;
    }

    public synchronized void addTrack(TrackType type, MediaFormat format) {
        type.getClass();

        // MediaMuxer cannot add tracks once started, so later formats are ignored.
        if (started) return;

        switch (type) {
            case VIDEO:
                // Only the first format of each type is kept, and audio only while it is still
                // expected.
                if (videoTrackIndex < 0) videoTrackIndex = muxer.addTrack(format);
                break;

            case AUDIO:
                if (audioTrackIndex < 0 && hasAudio) audioTrackIndex = muxer.addTrack(format);
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }

        startIfReady();
    }

    public void startIfReady() {
        // Called only from the synchronized methods, which already hold the lock.
        if (!started && videoTrackIndex >= 0 && (!hasAudio || audioTrackIndex >= 0)) {
            muxer.start();
            started = true;
        }
    }

    /**
     * Offers an encoded chunk from a producer thread. It is written directly once the muxer has
     * started, otherwise a copy is buffered.
     */
    public synchronized void offerSample(TrackType type, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, long timestampUs) {
        type.getClass();

        if (type == TrackType.VIDEO && videoStartTime == null) videoStartTime = timestampUs;

        // The first video sample that finds audio missing starts the clock, and a later one more
        // than 1000 ms after gives up. For example, a start at 5000 is still waiting at 5800 and
        // gives up at 6001.
        if (!started && type == TrackType.VIDEO && hasAudio && audioTrackIndex < 0) {
            long now = SystemClock.elapsedRealtime();
            if (noSoundSince == 0L) noSoundSince = now;
            else if ((now - noSoundSince) > 1000L) {
                Log.w("Mux", "No sound format: recording without sound");
                hasAudio = false;
                startIfReady();
            }
        }

        // After start, audio that arrives before any video is still buffered, because
        // videoStartTime is null.
        if (started && videoStartTime != null) {
            flushPending();
            writeSample(type, buffer, bufferInfo.offset, bufferInfo.size, timestampUs, bufferInfo.flags);
        } else if (bufferedBytes + bufferInfo.size <= MAX_BUFFERED_BYTES) {
            // Copy the sample so it can be written once the muxer has started.
            byte[] data = new byte[bufferInfo.size];
            ((Buffer) buffer).position(bufferInfo.offset);
            buffer.get(data, 0, bufferInfo.size);
            pendingSamples.add(new ContinuationHelper(type, data, new Pair(timestampUs, Integer.valueOf(bufferInfo.flags))));
            bufferedBytes += bufferInfo.size;
        }
    }

    /**
     * Writes buffered samples in arrival order through writeSample, so the same dropping rules
     * apply, and then empties the buffer.
     */
    public void flushPending() {
        if (pendingSamples.isEmpty()) return;
        for (ContinuationHelper pending : pendingSamples) {
            byte[] data = (byte[]) pending.second;
            ByteBuffer buffer = ByteBuffer.wrap(data);
            writeSample((TrackType) pending.first, buffer, 0, data.length, ((Number) ((Pair) pending.third).getFirst()).longValue(),
                    ((Number) ((Pair) pending.third).getSecond()).intValue());
        }
        pendingSamples.clear();
        bufferedBytes = 0L;
    }

    public void writeSample(TrackType type, ByteBuffer buffer, int offset, int size, long timestampUs, int flags) {
        int trackIndex = (type == TrackType.VIDEO) ? videoTrackIndex : audioTrackIndex;
        // A track that was never added, such as audio after it was given up, silently drops the
        // sample.
        if (trackIndex < 0) return;
        if (type == TrackType.AUDIO && videoStartTime != null) {
            long start = videoStartTime;
            long shift;
            if (audioOffset != null) {
                shift = audioOffset;
            } else {
                // Audio more than 3 s away from the first picture runs on another clock.
                shift = (Math.abs(timestampUs - start) > 3000000L) ? start - timestampUs : 0L;
                if (shift != 0L) Log.w("Mux", "Sound in another clock than the picture: shifted");
                audioOffset = shift;
            }
            timestampUs += shift;
        }
        // Audio earlier than the first video timestamp is dropped.
        if (type == TrackType.AUDIO && timestampUs < (videoStartTime != null ? videoStartTime : 0L)) return;
        Map map = lastTimestamps;
        // Timestamps must strictly increase per track; an equal or earlier one is discarded.
        if (timestampUs > ((Number) MapsKt.getValue(map, type)).longValue()) {
            // The timestamp is recorded before the write, so a failed write still blocks a retry
            // with the same timestamp.
            map.put(type, timestampUs);
            MediaCodec.BufferInfo muxInfo = new MediaCodec.BufferInfo();
            // Keeps only BUFFER_FLAG_KEY_FRAME (1); any other flag bits are cleared.
            muxInfo.set(offset, size, timestampUs, flags & 1);
            Object result;
            try {
                muxer.writeSampleData(trackIndex, buffer, muxInfo);
                result = Unit.INSTANCE;
            } catch (Throwable t) {
                // A write failure is captured instead of thrown, and then the frame is not
                // counted.
                result = ResultKt.createFailure(t);
            }
            if (!(result instanceof kotlin.Result.Failure)) {
                if (type == TrackType.VIDEO) {
                    videoFrameCount++;
                }
            }
        }
    }
}
