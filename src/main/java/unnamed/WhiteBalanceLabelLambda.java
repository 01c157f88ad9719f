package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Labels of the white balance picker (tag 29) over the kelvin presets in first. With colour
 * calibration (lens in second) the fine list is labelled only at CameraControls.LargeSizeSteps;
 * the AWB preset list is labelled throughout.
 */
public final class WhiteBalanceLabelLambda implements Function1 {
    public final byte tag;
    public Object first;
    public Object second;

    public WhiteBalanceLabelLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object index) {
        Object kelvin = ((List) this.first).get((Integer) index);
        if (((LensInfo) this.second).colorCalibration != null && !CameraControls.LargeSizeSteps.contains(kelvin)) {
            return null;
        }
        return String.valueOf(kelvin);
    }
}
