package unnamed;

/**
 * Capability checks on a camera spec.
 */
public final class SpecUtils {
    /**
     * 50 MP capture needs a maximum-resolution sensor size.
     */
    public static boolean supportsMp50(CameraSpec spec) {
        return spec.raw50 != null;
    }
}
