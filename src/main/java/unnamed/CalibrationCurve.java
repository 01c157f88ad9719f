package unnamed;

import java.util.ArrayList;

/**
 * For one colour calibration, the log of blue over red in the camera's neutral at each of
 * ColorTemperature.temperatureRanges (null where it has none); ChartValueComputer caches it in the
 * view model and picks the temperature nearest to the preview's.
 */
public final class CalibrationCurve {
    public ArrayList points;
}
