package unnamed;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

// The small tasks of ImageReaderChannel, by kind. ElementHandler kind 8 closes an image the channel
// could not deliver; SeedFunction kind 10 takes the next image still in the channel (or null);
// StepFunction kind 6 takes the one after; SequenceSpec kind 2 is the sequence of them; Provider kind
// 11 gives a closed image's slot back and reads on.

final class ElementHandler implements Function1 {
    public final byte kind;

    ElementHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object image) {
        ((TrackedImage) image).close();
        return Unit.INSTANCE;
    }
}

final class SeedFunction implements Function0 {
    public final byte kind;
    public ImageReaderChannel receiver;

    SeedFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return receiver.channel.takeNext();
    }
}

final class StepFunction implements Function1 {
    public final byte kind;
    public SeedFunction seedFunction;

    StepFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object previous) {
        return seedFunction.invoke();
    }
}

final class SequenceSpec {
    public final byte kind;
    public SeedFunction seed;
    public StepFunction step;

    SequenceSpec(byte kind) {
        this.kind = kind;
    }
}

final class SequenceBuilders {
    private SequenceBuilders() {
    }

    /** The images spec's seed gives, one after another, until it gives none (its step takes the same next one). */
    static kotlin.sequences.Sequence generate(SequenceSpec spec) {
        return SequencesKt.generateSequence((Function0) spec.seed);
    }
}

final class Provider implements Function0 {
    public final byte kind;
    public CameraEngine first;
    public ImageReaderChannel second;

    Provider(byte kind) {
        this.kind = kind;
    }

    /** On the camera thread: one image fewer is held, so the reader may hand over the next. */
    @Override
    public Object invoke() {
        Handler handler = first.handler;
        handler.post(() -> {
            second.acquiredCount--;
            second.drainImages();
        });
        return Unit.INSTANCE;
    }
}
