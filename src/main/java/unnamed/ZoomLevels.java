/*
 * Holds two constant collections of Double values. zoomSteps has 41 values in ascending order from
 * 2.0 to 2000.0, and zoomStepSet holds eight of those values.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public abstract class ZoomLevels {
    public static final Set zoomStepSet;
    public static final List zoomSteps;

    static {
        zoomSteps = CollectionsKt.listOf(
                2.0, 2.5, 3.0, 3.5, 4.0, 4.5, 5.0, 6.0, 7.0, 8.0, 9.0, 10.0, 11.0, 12.0, 13.0, 14.0, 15.0, 17.0,
                20.0, 22.0, 25.0, 30.0, 35.0, 40.0, 45.0, 50.0, 60.0, 70.0, 80.0, 90.0,
                100.0, 120.0, 150.0,
                200.0, 250.0, 300.0,
                400.0, 500.0,
                700.0, 1000.0, 2000.0
        );

        // Every member here also appears in zoomSteps. Lookups must use Double values, since an
        // Integer such as 2 does not equal 2.0.
        zoomStepSet = SetsKt.setOf(Double.valueOf(2.0), Double.valueOf(5.0), Double.valueOf(10.0), Double.valueOf(20.0), Double.valueOf(50.0), Double.valueOf(100.0), Double.valueOf(200.0), Double.valueOf(500.0));
    }
}
