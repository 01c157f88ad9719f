package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Focus distances in centimetres offered on a calibrated lens, nearest first; the picker turns
 * them into diopters (100 / cm) and appends infinity (0 diopters).
 */
public abstract class FocusStops {
    public static final List DISTANCES = Collections.unmodifiableList(Arrays.asList(
            5, 7, 10, 15, 20, 30, 50, 70, 100, 150, 200, 300, 500, 1000));
}
