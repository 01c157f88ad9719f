/*
 * Turns an incoming ControlValues into a new one. ISO, shutter time and exposure value are kept,
 * while focus distance and colour temperature are filled in. Focus comes from CaptureSettings in
 * pro mode and from ProLook otherwise, and falls back to the snapshot when that value is null. The
 * temperature is ProLook's kelvin while the look is held. Otherwise it is estimated by matching
 * the log of the snapshot's ratioNumerator/ratioDenominator against a curve over
 * ColorTemperature.temperatureRanges. That curve is built once per ColorCalibration and cached in
 * the view model's getCachedCameraIds map.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class ChartValueComputer implements Function1 {
    public boolean proMode;
    public CaptureSettings source;
    public ProLook sourceTwo;
    public CaptureSnapshot sourceThree;
    public LensInfo sourceFour;
    public String label;
    public String unit;
    public CameraViewModel viewModel;

    /** The view model's applyProSettings builds one per pass: the lens hold, the settings, the request last sent, the latest preview result, the lens, and the active and target lens ids. */
    public ChartValueComputer(boolean proMode, CaptureSettings source, ProLook sourceTwo, CaptureSnapshot sourceThree, LensInfo sourceFour,
            String label, String unit, CameraViewModel viewModel) {
        this.proMode = proMode;
        this.source = source;
        this.sourceTwo = sourceTwo;
        this.sourceThree = sourceThree;
        this.sourceFour = sourceFour;
        this.label = label;
        this.unit = unit;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ControlValues controlValues = (ControlValues) obj;
        controlValues.getClass();
        // In pro mode the settings' focus distance is used, otherwise the look's diopters; either
        // may be null.
        Double valueOf = this.proMode ? this.source.getFocusDistance() : this.sourceTwo.focusDiopters;
        CaptureSnapshot viewportSpec = this.sourceThree;
        // The snapshot value is used only when the chosen source gave null and a snapshot exists,
        // and it may itself be null.
        if (valueOf == null && viewportSpec != null) {
            valueOf = viewportSpec.fallbackDiopters;
        }
        ProLook proLook = this.sourceTwo;
        Integer num = proLook.kelvin;
        // A kelvin value survives only when it is set and the look is held. In every other case
        // num restarts at null and stays null if the calibration, the snapshot or either ratio
        // part is missing.
        if (num == null || !proLook.held) {
            // Pick the temperature whose calibrated Z/X log ratio is closest to the measured ratio
            num = null;
            ColorCalibration colorCalibration = this.sourceFour.colorCalibration;
            if (colorCalibration != null && viewportSpec != null) {
                Number number = viewportSpec.ratioNumerator;
                if (number != null) {
                    double dDoubleValue = number.doubleValue();
                    Number number2 = viewportSpec.ratioDenominator;
                    if (number2 != null) {
                        double dDoubleValue2 = number2.doubleValue();
                        // The map is keyed by ColorCalibration's value-based equals and hashCode,
                        // so equal calibrations share one cached curve.
                        HashMap map = this.viewModel.getCachedCameraIds();
                        Object curve = map.get(colorCalibration);
                        if (curve == null) {
                            CalibrationCurve newCurve = new CalibrationCurve();
                            curve = newCurve;
                            java.util.List list = ColorTemperature.temperatureRanges;
                            // Pre-sized to the list's size, with 10 used only when the list does
                            // not report a size.
                            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                            for (Object kelvin : list) {
                                double dIntValue = ((Number) kelvin).intValue();
                                // For each temperature, a fraction between the two calibrations is
                                // computed and used to interpolate calibration1 toward
                                // calibration2. Both are then passed to cctToTristimulus.
                                double dTemperatureFraction = ColorTemperature.temperatureFraction(dIntValue, colorCalibration);
                                double[] dArrComputeXyz = ColorTemperature.cctToTristimulus(dIntValue, colorCalibration, dTemperatureFraction, colorCalibration.calibration1.interpolate(colorCalibration.calibration2, dTemperatureFraction));
                                // Each entry is log(Z/X) from the returned array (indices 2 and
                                // 0), or null where no array came back. Entries stay aligned by
                                // index with temperatureRanges.
                                arrayList.add(dArrComputeXyz != null ? Double.valueOf(Math.log(dArrComputeXyz[2] / dArrComputeXyz[0])) : null);
                            }
                            newCurve.points = arrayList;
                            // The fence orders the write of points before the curve is put into
                            // the shared map.
                            VarHandle.storeStoreFence();
                            map.put(colorCalibration, curve);
                        }
                        ArrayList list2 = ((CalibrationCurve) curve).points;
                        // Only a positive, finite numerator and denominator are used, so the log
                        // is defined. NaN also fails the > 0 test, and in these cases num stays
                        // null.
                        if (dDoubleValue > 0.0d && dDoubleValue2 > 0.0d && !Double.isInfinite(dDoubleValue) && !Double.isInfinite(dDoubleValue2)) {
                            double dLog = Math.log(dDoubleValue / dDoubleValue2);
                            IntRange indices = CollectionsKt.getIndices(ColorTemperature.temperatureRanges);
                            // Keeps only the indices whose curve point is non-null, so the search
                            // below compares real numbers only.
                            ArrayList arrayList2 = new ArrayList();
                            Iterator it = indices.iterator();
                            while (true) {
                                IntIterator indexIterator = (IntIterator) it;
                                if (!indexIterator.hasNext()) {
                                    break;
                                }
                                Object next = indexIterator.next();
                                if (list2.get(((Number) next).intValue()) != null) {
                                    arrayList2.add(next);
                                }
                            }
                            // Finds the minimum distance. A later candidate replaces the current
                            // one only when strictly closer, so ties go to the lower index.
                            // Example: a log ratio of 0.50 against points 0.40, 0.62 and 0.45
                            // gives distances 0.10, 0.12 and 0.05, so index 2 is chosen.
                            Iterator it2 = arrayList2.iterator();
                            Object closest;
                            // When no index has a point, closest is null and num stays null.
                            if (!it2.hasNext()) {
                                closest = null;
                            } else {
                                closest = it2.next();
                                if (it2.hasNext()) {
                                    Object d = list2.get(((Number) closest).intValue());
                                    d.getClass();
                                    double dAbs = Math.abs(((Number) d).doubleValue() - dLog);
                                    do {
                                        Object next3 = it2.next();
                                        Object d2 = list2.get(((Number) next3).intValue());
                                        d2.getClass();
                                        double dAbs2 = Math.abs(((Number) d2).doubleValue() - dLog);
                                        if (Double.compare(dAbs, dAbs2) > 0) {
                                            closest = next3;
                                            dAbs = dAbs2;
                                        }
                                    } while (it2.hasNext());
                                }
                            }
                            Integer num2 = (Integer) closest;
                            if (num2 != null) {
                                int iIntValue3 = num2.intValue();
                                // The winning index is mapped back to the temperature at the same
                                // position.
                                num = ((Number) ColorTemperature.temperatureRanges.get(iIntValue3)).intValue();
                            }
                        }
                    }
                }
            }
        }
        // held is passed through unchanged, and label and unit come straight from the constructor.
        return new ControlValues(controlValues.iso, controlValues.shutterNs, controlValues.exposureValue, valueOf, num, proLook.held, this.label, this.unit);
    }
}
