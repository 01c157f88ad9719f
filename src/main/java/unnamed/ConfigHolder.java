package unnamed;

/**
 * Holds one Config; the field stays null until a caller assigns it.
 */
public final class ConfigHolder {
    public Config config;
}
