package unnamed;

/**
 * Implementations that do not override getDefaultWeight get a weight of 0.
 */
public interface Dispatcher {
    void dispatchPacket(ChangeSource source, int total, int[] sizes, Buffer2 buffer, int[] output);

    public default float getDefaultWeight() {
        return 0f;
    }
}
