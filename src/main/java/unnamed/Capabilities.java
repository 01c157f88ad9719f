package unnamed;

/**
 * Finds the lens data that applies to a control: the physical lens with the given id when the
 * camera lists it, otherwise the camera's own lens data.
 */
public abstract class Capabilities {
    public static final LensInfo resolve(CameraSpec spec, String physicalId) {
        Object lens = physicalId != null && spec.lenses != null ? spec.lenses.get(physicalId) : null;
        return lens instanceof LensInfo ? (LensInfo) lens : spec.look;
    }
}
