package unnamed;

public abstract class DefaultsHolder {
    /**
     * Built once during class initialization and shared by every reader of this field.
     */
    public static final Codec defaultInstance;

    static {
        CodecConfig config = new CodecConfig((byte) 19);
        defaultInstance = new Codec(config);
    }
}
