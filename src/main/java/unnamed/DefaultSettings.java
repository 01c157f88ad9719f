package unnamed;

public abstract class DefaultSettings {
    /**
     * Built once when the class loads and shared by every user.
     */
    public static final Codec defaultInstance = new Codec(new LazyInitializer((byte) 23));
}
