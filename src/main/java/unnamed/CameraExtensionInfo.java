package unnamed;

import java.util.List;

/**
 * A camera's Night extension (CameraSpec.night): the JPEG sizes it can output, and the size of its
 * postview (a quick preview of the shot while it processes), null where it offers none.
 */
public final class CameraExtensionInfo {
    public final List<Size2> jpegSizes;
    public Size2 postview;

    public CameraExtensionInfo(List<Size2> jpegSizes) {
        this.jpegSizes = jpegSizes;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof CameraExtensionInfo && jpegSizes.equals(((CameraExtensionInfo) other).jpegSizes);
    }

    @Override
    public int hashCode() {
        return jpegSizes.hashCode();
    }

    @Override
    public String toString() {
        return "CameraExtensionInfo(jpegSizes=" + jpegSizes + ")";
    }
}
