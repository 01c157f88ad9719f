package unnamed;

/** Three values held together: a sample Mp4Muxer buffers as its track, bytes and (time, flags). */
public final class ContinuationHelper {
    public final Object first;
    public final Object second;
    public final Object third;

    public ContinuationHelper(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
