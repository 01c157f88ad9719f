package unnamed;

/** A consumer of the frames drawn into a VideoEncoder's input surface, when the picture is processed first. */
public final class FrameSink {
}
