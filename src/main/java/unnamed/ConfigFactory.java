/*
 * Holds a shared ConfigInstance built with 0 and creates fresh default instances on demand.
 */
package unnamed;

public abstract class ConfigFactory {

    public static final ConfigInstance defaultInstance = new ConfigInstance(0);

    public static final ConfigInstance createInstance() {
        return new ConfigInstance();
    }
}
