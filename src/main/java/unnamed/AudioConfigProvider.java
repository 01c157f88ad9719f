package unnamed;

/** The sound settings a VideoEncoder is given with its config. */
public final class AudioConfigProvider {
}
