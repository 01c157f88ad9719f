package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * White balance choices in kelvin. STANDARD are the temperatures of the AWB presets, used when the
 * lens has no colour calibration; EXTENDED runs from 2000 K to 10000 K in 100 K steps.
 */
public abstract class WhiteBalancePresets {
    public static final List STANDARD = Collections.unmodifiableList(Arrays.asList(2800, 4000, 5500, 6500, 7500));
    public static final List EXTENDED;

    static {
        ArrayList kelvins = new ArrayList<>();
        for (int kelvin = 2000; kelvin <= 10000; kelvin += 100) {
            kelvins.add(kelvin);
        }
        EXTENDED = Collections.unmodifiableList(kelvins);
    }
}
