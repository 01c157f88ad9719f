package unnamed;

public abstract class SharedScheduler {
    public static final Codec dispatcher;

    static {
        CodecConfig config = new CodecConfig((byte) 17);
        // Built once when the class loads; every user shares this one Codec.
        dispatcher = new Codec(config);
    }
}
