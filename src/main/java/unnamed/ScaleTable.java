/*
 * Defines fixed camera scales: ISO values from 25 to 12800 and shutter speeds in nanoseconds, both
 * in ascending order. nearest picks the entry closest to a target by ratio.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ScaleTable {

    public static final List isoValues;
    public static final ArrayList SHUTTER_SPEED_NANOS;

    static {
        isoValues = CollectionsKt.listOf(25, 32, 40, 50, 64, 80, 100, 125, 160, 200, 250, 320, 400, 500,
                640, 800, 1000, 1250, 1600, 2000, 2500, 3200, 4000, 5000, 6400, 8000, 10000, 12800);

        // Exposure times as fractions of a second (1/8000 s up to 1/3 s), then whole seconds (0.4 s up to 16 s).
        Iterable denominators = CollectionsKt.listOf(8000, 6400, 5000, 4000, 3200, 2500, 2000, 1600,
                1250, 1000, 800, 640, 500, 400, 320, 250, 200, 160, 125, 100, 80,
                60, 50, 40, 30, 25, 20, 15, 13, 10, 8, 6, 5, 4, 3);

        ArrayList nanosFromReciprocal = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(denominators, 10));
        for (Number value : (Iterable<Number>) denominators) {
            // Each fraction becomes whole nanoseconds: 1/8000 s is 125000 ns and 1/3 s rounds to
            // 333333333 ns.
            nanosFromReciprocal.add(MathKt.roundToLong(1000000000.0 / value.intValue()));
        }

        Iterable secondsValues = CollectionsKt.listOf(0.4, 0.5, 0.6, 0.8, 1.0, 1.3, 1.6, 2.0, 2.5,
                3.2, 4.0, 5.0, 6.0, 8.0, 10.0, 13.0, 16.0);

        ArrayList nanosFromSeconds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(secondsValues, 10));
        for (Number value : (Iterable<Number>) secondsValues) {
            // Example: 0.4 s becomes 400000000 ns.
            nanosFromSeconds.add(MathKt.roundToLong(value.doubleValue() * 1000000000));
        }

        // Fractions come first, then whole seconds, so the list ascends from 125000 ns to
        // 16000000000 ns.
        SHUTTER_SPEED_NANOS = (ArrayList) CollectionsKt.plus(nanosFromReciprocal, nanosFromSeconds);
    }

    /**
     * Distance is the absolute log of value over target, so 100 is as far from 200 as 400 is. For
     * target 150 among the ISO values, 125 scores 0.18 and 160 scores 0.06, so 160 wins. Ties keep
     * the earlier entry, a single entry is returned without computing any distance, and an empty
     * list gives null.
     */
    public static Number nearest(List values, double target) {
        Iterator iterator = values.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        Object currentBest = iterator.next();
        if (iterator.hasNext()) {
            double minDistance = Math.abs(Math.log(((Number) currentBest).doubleValue() / target));
            do {
                Object candidate = iterator.next();
                double distance = Math.abs(Math.log(((Number) candidate).doubleValue() / target));
                if (Double.compare(minDistance, distance) > 0) {
                    currentBest = candidate;
                    minDistance = distance;
                }
            } while (iterator.hasNext());
        }
        return (Number) currentBest;
    }
}
