/*
 * Captures 48 kHz 16-bit stereo PCM from the camcorder source and encodes it to AAC-LC on a
 * dedicated thread. The constructor starts the recorder and codec before it starts that thread.
 * Each encodeLoop pass reads one block, stamps it in monotonic nanoseconds, queues it and drains
 * output, whose times are mapped through the sink before samples reach the muxer. Once running is
 * false, the loop queues end of stream and drains the codec to completion.
 */
package unnamed;

import android.media.AudioRecord;
import android.media.AudioTimestamp;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaRecorder;

import java.io.IOException;
import java.lang.invoke.VarHandle;

/**
 * AAC audio encoder fed by an {@link AudioRecord} capture from
 * {@link MediaRecorder.AudioSource#CAMCORDER}, driven synchronously on its own thread.
 * Encoded samples are re-timed through the {@link AudioSink} and handed to the muxer.
 */
public final class AacAudioEncoder {

    /** Capture thread running {@link #encodeLoop()}. */
    public final RecordingThread recordingThread;
    public final AudioRecord recorder;
    public final MediaCodec codec;
    public final AudioSink sink;
    public final Mp4Muxer muxer;
    public final int audioSessionId;

    /**
     * Checked by encodeLoop on each pass; once false, the loop finishes its pass and then flushes
     * the codec.
     */
    public volatile boolean running = true;

    public AacAudioEncoder(AudioSink sink, Mp4Muxer muxer) throws IOException {
        this.sink = sink;
        this.muxer = muxer;

        final var audioFormat = new android.media.AudioFormat.Builder()
                .setSampleRate(48000)
                .setChannelMask(android.media.AudioFormat.CHANNEL_IN_STEREO)
                .setEncoding(android.media.AudioFormat.ENCODING_PCM_16BIT)
                .build();

        final int minBuffer = AudioRecord.getMinBufferSize(
                48000,
                android.media.AudioFormat.CHANNEL_IN_STEREO,
                android.media.AudioFormat.ENCODING_PCM_16BIT
        );

        final var rec = new AudioRecord.Builder()
                .setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
                .setAudioFormat(audioFormat)
                .setBufferSizeInBytes(Math.max(minBuffer * 2, 48000 * 2))
                .build();
        this.recorder = rec;
        this.audioSessionId = rec.getAudioSessionId();

        MediaCodec enc = null;
        try {
            final MediaCodec localCodec;
            enc = localCodec = MediaCodec.createEncoderByType(android.media.MediaFormat.MIMETYPE_AUDIO_AAC);

            final var format = android.media.MediaFormat.createAudioFormat(
                    android.media.MediaFormat.MIMETYPE_AUDIO_AAC,
                    48000,
                    2
            );
            format.setInteger(
                    android.media.MediaFormat.KEY_AAC_PROFILE,
                    MediaCodecInfo.CodecProfileLevel.AACObjectLC
            );
            format.setInteger(android.media.MediaFormat.KEY_BIT_RATE, 256000);
            // Equals the read buffer in encodeLoop (960 frames of 4 bytes, 20 ms), so each read
            // fits one input buffer.
            format.setInteger(android.media.MediaFormat.KEY_MAX_INPUT_SIZE, 3840);

            localCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            localCodec.start();
            recorder.startRecording();
        } catch (final Exception e) {
            // Releases whatever was already created before rethrowing, so a failed constructor
            // leaves no codec or recorder held.
            if (enc != null) enc.release();
            recorder.release();
            throw e;
        }
        this.codec = enc;

        final var task = new BackgroundTask((byte) 6);
        task.owner = this;
        // Orders the write of task.owner before the task is handed to the new thread.
        VarHandle.storeStoreFence();
        this.recordingThread = new RecordingThread(task);
        this.recordingThread.setName("camera-audio");
        this.recordingThread.start();
    }

    public final void encodeLoop() throws InterruptedException {
        final byte[] buffer = new byte[3840];
        final var timestamp = new AudioTimestamp();
        final var info = new MediaCodec.BufferInfo();

        // Frames captured so far. When AudioTimestamp is available the presentation time is
        // anchored on its frame clock; otherwise it is derived from the current time.
        long framesRead = 0L;

        while (running) {
            final int read = recorder.read(buffer, 0, buffer.length);
            // A dead AudioRecord cannot recover, so the loop exits straight to the end-of-stream
            // flush.
            if (read == AudioRecord.ERROR_DEAD_OBJECT) {
                break;
            }
            // Zero or other error codes are treated as transient: wait 10 ms and read again
            // without advancing framesRead.
            if (read <= 0) {
                //noinspection BusyWait
                Thread.sleep(10L);
                continue;
            }

            final long presentationTimeNs;
            if (recorder.getTimestamp(timestamp, AudioTimestamp.TIMEBASE_MONOTONIC)
                    == AudioRecord.SUCCESS) {
                // framesRead is the position of this buffer's first frame; e.g. framesRead 96000
                // against framePosition 95040 gives 960 frames, and 960 * 1e9 / 48000 = 20 ms
                // after nanoTime.
                final long deltaFrames = framesRead - timestamp.framePosition;
                presentationTimeNs = timestamp.nanoTime +
                        (deltaFrames * 1_000_000_000L / 48000);
            } else {
                // Fallback: the duration of this read, counted back from now.
                final var readFrames = read / 4; // 16-bit stereo: 4 bytes per frame
                // e.g. a full 3840-byte read is 960 frames, so 20,000,000 ns is subtracted from
                // now.
                final long readNs = readFrames * 1_000_000_000L / 48000;
                presentationTimeNs = System.nanoTime() - readNs;
            }
            framesRead += (read / 4);

            // Waits up to 10 ms; if no input buffer frees, this read is not queued, though
            // framesRead already counts it.
            final int inIndex = codec.dequeueInputBuffer(10000L);
            if (inIndex >= 0) {
                final var input = codec.getInputBuffer(inIndex);
                if (input != null) {
                    input.clear();
                    input.put(buffer, 0, read);
                }
                codec.queueInputBuffer(inIndex, 0, read, presentationTimeNs / 1000L, 0);
            }
            drainCodec(info, false);
        }

        // Flush: queue an EOS-flagged empty buffer, then drain to EOS.
        final int eosIndex = codec.dequeueInputBuffer(10000L);
        if (eosIndex >= 0) {
            codec.queueInputBuffer(eosIndex, 0, 0, System.nanoTime() / 1000L,
                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }
        // Blocks until the codec reports end of stream or drainCodec's empty-result limit is
        // reached.
        drainCodec(info, true);
    }

    /**
     * Normal mode dequeues without waiting and returns at the first empty result; flush mode waits
     * 10 ms per dequeue and stops after 51 empty results in total, as emptyRuns is never reset.
     */
    public final void drainCodec(final MediaCodec.BufferInfo info, final boolean flush) {
        int emptyRuns = 0;
        while (true) {
            final int outIndex = codec.dequeueOutputBuffer(
                    info,
                    flush ? 10000L : 0L
            );
            if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The audio track is registered with the codec's output format before any sample
                // is offered.
                muxer.addTrack(TrackType.AUDIO, codec.getOutputFormat());
            } else if (outIndex >= 0) {
                // Codec-config and empty buffers are released without being offered as samples.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0
                        && info.size > 0) {
                    final long wallClockNs = info.presentationTimeUs * 1000L;
                    // A null mapping drops the sample; otherwise the mapped nanoseconds go to the
                    // muxer as microseconds.
                    final var mediaNs = sink.mapTimestamp(wallClockNs);
                    if (mediaNs != null) {
                        final var buffer = codec.getOutputBuffer(outIndex);
                        if (buffer != null) {
                            muxer.offerSample(TrackType.AUDIO, buffer, info, mediaNs / 1000L);
                        }
                    }
                }
                codec.releaseOutputBuffer(outIndex, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
            } else if (!flush || ++emptyRuns > 50) {
                return;
            }
        }
    }

}
