package unnamed;

/** The tracks of a recording's MP4: the picture and the sound. */
public enum TrackType {
    VIDEO,
    AUDIO
}
