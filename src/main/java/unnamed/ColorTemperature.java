/*
 * Converts a correlated colour temperature into a three-component vector through calibration
 * matrices. It also maps integer illuminant codes to temperatures and computes a 0..1 weight from
 * where a temperature sits between a calibration's two reference temperatures. The class holds
 * only static members; its two lists are fixed temperature choices.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import java.util.List;

public abstract class ColorTemperature {
    public static final List presetTemperatures = CollectionsKt.listOf(new Integer[]{2800, 4000, 5500, 6500, 7500});
    /**
     * 2000 to 6000 in steps of 100 (41 values), then 6500 to 10000 in steps of 500 (8 values), 49
     * entries in all, finer at the low end.
     */
    public static final List temperatureRanges = CollectionsKt.plus(CollectionsKt.toMutableList(RangesKt.step(new IntProgression(2000, 6000, 1), 100)), RangesKt.step(new IntProgression(6500, 10000, 1), 500));
    public static final ColorTransform cctTransform = new ColorTransform(new double[]{3.1338561d, -1.6168667d, -0.4906146d, -0.9787684d, 1.9161415d, 0.033454d, 0.0719453d, -0.2289914d, 1.4052427d});

    /**
     * The clamped temperature gives chromaticity (x, y), which becomes a vector with middle
     * component 1: (x/y, 1, (1−x−y)/y). That vector goes through colorTransform times the
     * calibration matrix interpolated with weight d2, and null means some output component was not
     * positive. For T = 6500, x ≈ 0.3135 and y ≈ 0.3237, giving about (0.969, 1, 1.121) before the
     * matrices.
     */
    public static double[] cctToTristimulus(double d, ColorCalibration colorCalibration, double d2, ColorTransform colorTransform) {
        // Values outside 1667..25000 are pinned to the nearest end, e.g. 1000 is treated as 1667.
        double clamp = RangesKt.coerceIn(d, 1667.0d, 25000.0d);
        double d3 = clamp * clamp;
        double d4 = d3 * clamp;
        double d5;
        double d6;
        // chromaticity x from the correlated colour temperature
        if (clamp <= 4000.0d) {
            d5 = (877.6956d / clamp) + ((-2.661239E8d / d4) - (234358.9d / d3));
            d6 = 0.17991d;
        } else {
            d5 = (222.6347d / clamp) + ((2.1070379E6d / d3) + (-3.0258469E9d / d4));
            d6 = 0.24039d;
        }
        double d7 = d5 + d6;
        double d8;
        double d9;
        // chromaticity y from x
        if (clamp <= 2222.0d) {
            d8 = (2.18555832d * d7) + ((-1.1063814d * d7 * d7 * d7) - (1.3481102d * d7 * d7));
            d9 = 0.20219683d;
        } else if (clamp <= 4000.0d) {
            d8 = (2.09137015d * d7) + ((-0.9549476d * d7 * d7 * d7) - (1.37418593d * d7 * d7));
            d9 = 0.16748867d;
        } else {
            d8 = (3.75112997d * d7) + ((3.081758d * d7 * d7 * d7) - (5.8733867d * d7 * d7));
            d9 = 0.37001483d;
        }
        double doubleValue = d7;
        double doubleValue2 = d8 - d9;
        double[] dArr = new double[3];
        dArr[0] = doubleValue / doubleValue2;
        dArr[1] = 1.0d;
        dArr[2] = ((1.0d - doubleValue) - doubleValue2) / doubleValue2;
        double[] apply = colorTransform.times(colorCalibration.colorMatrix1.interpolate(colorCalibration.colorMatrix2, d2)).transform(dArr);
        // A component that is zero, negative or NaN makes the whole result null, since !(v > 0) is
        // also true for NaN.
        for (int i = 0; i < 3; i++) {
            if (!(apply[i] > 0.0d)) {
                return null;
            }
        }
        return apply;
    }

    /**
     * Several codes share a temperature (1, 4 and 9 all give 5500; 3 and 17 give 2856), while 0, 5
     * to 8, 16 and anything outside 1..24 give null.
     */
    public static Double illuminantTemperature(int i) {
        switch (i) {
            case 1:
            case 4:
            case 9:
                return Double.valueOf(5500.0d);
            case 2:
                return Double.valueOf(4150.0d);
            case 3:
            case 17:
                return Double.valueOf(2856.0d);
            case 10:
                return Double.valueOf(6500.0d);
            case 11:
                return Double.valueOf(7500.0d);
            case 12:
                return Double.valueOf(6430.0d);
            case 13:
                return Double.valueOf(5000.0d);
            case 14:
                return Double.valueOf(4230.0d);
            case 15:
                return Double.valueOf(3450.0d);
            case 18:
                return Double.valueOf(4874.0d);
            case 19:
                return Double.valueOf(6774.0d);
            case 20:
                return Double.valueOf(5503.0d);
            case 21:
                return Double.valueOf(6504.0d);
            case 22:
                return Double.valueOf(7504.0d);
            case 23:
                return Double.valueOf(5003.0d);
            case 24:
                return Double.valueOf(3200.0d);
            default:
                return null;
        }
    }

    /**
     * Interpolates in reciprocal temperature, (1/T − 1/T2)/(1/T1 − 1/T2) clamped to 0..1, so T
     * equal to temperature1 gives 1 and T equal to temperature2 gives 0. With T1 = 2856, T2 = 6504
     * and T = 4000 the weight is about 0.49.
     */
    public static double temperatureFraction(double d, ColorCalibration colorCalibration) {
        // Reference temperatures less than 1 apart would leave a near-zero denominator, so 1 is
        // returned outright.
        if (Math.abs(colorCalibration.temperature1 - colorCalibration.temperature2) < 1.0d) {
            return 1.0d;
        }
        double d2 = colorCalibration.temperature2;
        return RangesKt.coerceIn(((1.0d / d) - (1.0d / d2)) / ((1.0d / colorCalibration.temperature1) - (1.0d / d2)), 0.0d, 1.0d);
    }
}
