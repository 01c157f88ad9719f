/*
 * Runs one of four deferred tasks chosen by kind, reading its inputs from the untyped fields
 * receiver, arg1 to arg4 and tag, which the constructor leaves unset, so whoever builds the task
 * must fill them before invoke. Kind 0 forwards them to ModifierState.update; kind 1 decides
 * whether the bottom bar must restart its animation; kind 2 closes or releases each capture
 * resource held in SerializableBox holders; kind 3 stores new target inputs and refreshes only
 * when source or name changed. Every kind, and any unknown kind, returns Unit.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import android.media.MediaCodec;
import android.os.Handler;

import java.io.Serializable;
import java.lang.invoke.VarHandle;

// Kinds 0 to 3 of DispatchTask: tasks that nothing on the main screen path constructs
// (modifier update, bottom-bar animation, capture teardown, target refresh).
public final class DispatchTaskBodies implements Function0 {
    /**
     * Fixed at construction; a value outside 0 to 3 makes invoke do nothing but return Unit.
     */
    public final byte kind;
    public java.lang.Object arg1;
    public java.lang.Object arg2;
    public java.lang.Object arg3;
    public java.lang.Object arg4;
    /**
     * Carries a String for kinds 0, 1 and 3 and a SerializableBox for kind 2, cast per kind.
     */
    public Serializable tag;
    /**
     * The object the task acts on: ModifierState, BottomBar, SerializableBox or TargetState for
     * kinds 0 to 3.
     */
    public java.lang.Object receiver;

    public DispatchTaskBodies(byte b) {
        this.kind = b;
    }

    @Override
    public final java.lang.Object invoke() {
        byte taskKind = this.kind;
        Unit unit = Unit.INSTANCE;
        // changed starts at 1 and is cleared only by kind 1's same-key check or by kind 3's
        // same-name case; sourceChanged is used by kind 3 alone.
        int changed = 1;
        int sourceChanged = 0;
        switch (taskKind) {
            case 0:
                ((ModifierState) receiver).update((Function0) arg1, (ParamsHolder) arg2, (String) tag, (Buffer2) arg3, (ChangeSource) arg4);
                return unit;
            case 1:
                BottomBar bottomBar = (BottomBar) receiver;
                java.lang.Object targetValue = arg1;
                KeyHolder keyHolder = (KeyHolder) arg2;
                Spec spec = (Spec) arg3;
                java.lang.Object threshold = arg4;
                String label = (String) tag;
                ma animatable = bottomBar.animatable;
                // The animatable is kept only when its a is the same KeyHolder instance and its c
                // equals the label; otherwise a new ma is built from the old one's c() with the
                // new key, threshold and label, and changed stays 1.
                if (animatable.a == keyHolder && Intrinsics.areEqual(animatable.c, label)) {
                    changed = 0;
                } else {
                    bottomBar.animatable = new ma(bottomBar.animatable.c(), keyHolder, threshold, label);
                }
                // A target that differs from the value read through the animatable's f sets
                // changed again, even when the animatable was kept.
                if (!targetValue.equals(bottomBar.animatable.f.getValue())) {
                    changed = 1;
                }
                // A SpecPair whose extra differs from a non-null threshold is copied with that
                // threshold; other specs, and any spec with a null threshold, pass unchanged.
                if (threshold != null && (spec instanceof SpecPair) && !Intrinsics.areEqual(((SpecPair) spec).extra, threshold)) {
                    spec = new SpecPair(((SpecPair) spec).first, ((SpecPair) spec).second, threshold);
                }
                if (changed != 0) {
                    // The previous job is cancelled first so it does not keep running beside the
                    // new SetValueBlock.
                    Job2 job2 = bottomBar.job;
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    // Launched UNDISPATCHED so the block starts inside this call; when the value
                    // already equals the target no job is launched and bottomBar.job still refers
                    // to the cancelled one.
                    if (!Intrinsics.areEqual(bottomBar.animatable.f.getValue(), targetValue)) {
                        bottomBar.job = BuildersKt.launch(bottomBar.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new SetValueBlock(bottomBar, targetValue, spec, null, (byte) 5));
                    }
                }
                return unit;
            case 2:
                SerializableBox serializableBox = (SerializableBox) receiver;
                SerializableBox serializableBox2 = (SerializableBox) arg1;
                SerializableBox serializableBox3 = (SerializableBox) arg2;
                SerializableBox serializableBox4 = (SerializableBox) tag;
                SerializableBox serializableBox5 = (SerializableBox) arg3;
                SerializableBox serializableBox6 = (SerializableBox) arg4;
                // Any holder's value may be null, meaning that resource is absent; each is handled
                // on its own so a null or failing part does not stop the rest of the teardown.
                ImageReaderChannel jpegCapture = (JpegCapture) serializableBox.value;
                if (jpegCapture != null) {
                    jpegCapture.close();
                }
                VideoEncoder videoEncoder = (VideoEncoder) serializableBox2.value;
                if (videoEncoder != null) {
                    // stopped is set before the codec is released; a release failure is reported
                    // through Failures and teardown goes on.
                    videoEncoder.stopped = true;
                    try {
                        CodecHolder codecHolder = videoEncoder.session;
                        if (codecHolder != null) {
                            MediaCodec mediaCodec = codecHolder.codec;
                            if (mediaCodec != null) {
                                mediaCodec.release();
                            }
                        }
                    } catch (Throwable error) {
                        Failures.reportFailure(error);
                    }
                    videoEncoder.session = null;
                    // With a frame sink attached, stopping is left to EncoderStopBlock on the
                    // encoder's listener scope; without one the input surface is released here and
                    // the encoder thread quits after its pending due messages.
                    if (videoEncoder.frameSink != null) {
                        BuildersKt.launch(videoEncoder.listener, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EncoderStopBlock(videoEncoder, null, (byte) 1));
                    } else {
                        try {
                            videoEncoder.inputSurface.release();
                        } catch (Throwable error) {
                            Failures.reportFailure(error);
                        }
                        videoEncoder.encoderThread.quitSafely();
                    }
                }
                HdrPreviewTarget hdrPreviewTarget = (HdrPreviewTarget) serializableBox3.value;
                // released keeps a second teardown from posting a second ReleaseTask; the
                // store-store fence orders the writes to the task before it is posted, and the
                // release itself runs on the main handler.
                if (hdrPreviewTarget != null && !hdrPreviewTarget.released) {
                    hdrPreviewTarget.released = true;
                    Handler handler = hdrPreviewTarget.owner.mainHandler;
                    ReleaseTask releaseTask = new ReleaseTask((byte) 7);
                    releaseTask.owner = hdrPreviewTarget;
                    VarHandle.storeStoreFence();
                    handler.post(releaseTask);
                }
                MotionVideoEncoder motionVideoEncoder = (MotionVideoEncoder) serializableBox4.value;
                if (motionVideoEncoder != null) {
                    motionVideoEncoder.requestStop();
                }
                ImageReaderChannel imageReaderChannel = (ImageReaderChannel) serializableBox5.value;
                if (imageReaderChannel != null) {
                    imageReaderChannel.close();
                }
                ImageReaderChannel imageReaderChannel2 = (ImageReaderChannel) serializableBox6.value;
                if (imageReaderChannel2 != null) {
                    imageReaderChannel2.close();
                }
                return unit;
            case 3:
                // Kind 3 compares source by identity and name by equals: a new name gives changed
                // 1, otherwise changed takes sourceChanged, so same name with a new source gives 1
                // and same name with the same source gives 0.
                TargetState targetState = (TargetState) receiver;
                Config config = (Config) arg1;
                Source source = (Source) arg2;
                String name = (String) tag;
                java.lang.Object extra = arg3;
                java.lang.Object[] extras = (java.lang.Object[]) arg4;
                if (targetState.source != source) {
                    targetState.source = source;
                    sourceChanged = 1;
                }
                if (!Intrinsics.areEqual(targetState.name, name)) {
                    targetState.name = name;
                } else {
                    changed = sourceChanged;
                }
                // These three are overwritten on every call, whether or not anything counted as
                // changed.
                targetState.config = config;
                targetState.extra = extra;
                targetState.extras = extras;
                Cancellable cancellable = targetState.pending;
                // Only when something is pending and the inputs changed is it passed to ld's F(),
                // cleared, and followed by refresh; with nothing pending the new values are just
                // stored.
                if (cancellable != null && changed != 0) {
                    ((ld) cancellable).F();
                    targetState.pending = null;
                    targetState.refresh();
                }
                return unit;
        }
        return unit;
    }
}
