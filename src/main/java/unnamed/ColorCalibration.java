/*
 * Holds one colour calibration: two colour matrices, two calibration transforms, two optional
 * forward matrices and two reference temperatures. equals, hashCode and toString treat all eight
 * fields as its value, so an instance can serve as a hash-map key, as ChartValueComputer uses it
 * for its cached curves.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class ColorCalibration {
    public ColorTransform colorMatrix1;
    public ColorTransform colorMatrix2;
    public ColorTransform calibration1;
    public ColorTransform calibration2;
    public ColorTransform forwardMatrix1;
    public ColorTransform forwardMatrix2;
    public double temperature1;
    public double temperature2;

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ColorCalibration)) return false;
        ColorCalibration a = (ColorCalibration) obj;
        // The four required transforms are compared with equals and so must be non-null. The
        // forward matrices go through Intrinsics.areEqual, which lets either side be null.
        // Temperatures use Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        if (this.colorMatrix1.equals(a.colorMatrix1) && this.colorMatrix2.equals(a.colorMatrix2) && this.calibration1.equals(a.calibration1) && this.calibration2.equals(a.calibration2) && Intrinsics.areEqual(this.forwardMatrix1, a.forwardMatrix1) && Intrinsics.areEqual(this.forwardMatrix2, a.forwardMatrix2) && Double.compare(this.temperature1, a.temperature1) == 0) {
            return Double.compare(this.temperature2, a.temperature2) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes each transform's values array by content, in the same field order as equals,
        // chained by multiplying by 31.
        int i = Arrays.hashCode(this.colorMatrix1.values) * 31;
        int i1 = (Arrays.hashCode(this.colorMatrix2.values) + i) * 31;
        int i2 = (Arrays.hashCode(this.calibration1.values) + i1) * 31;
        int i3 = (Arrays.hashCode(this.calibration2.values) + i2) * 31;
        ColorTransform colorTransform = this.forwardMatrix1;
        // A null forward matrix contributes 0 before the multiply.
        int i4 = (i3 + (colorTransform == null ? 0 : Arrays.hashCode(colorTransform.values))) * 31;
        ColorTransform colorTransform2 = this.forwardMatrix2;
        int i5 = (i4 + (colorTransform2 != null ? Arrays.hashCode(colorTransform2.values) : 0)) * 31;
        // Double.hashCode works from the bit pattern, which agrees with the Double.compare test in
        // equals.
        int i6 = (Double.hashCode(this.temperature1) + i5) * 31;
        return Double.hashCode(this.temperature2) + i6;
    }

    @Override
    public String toString() {
        ColorTransform colorTransform = this.colorMatrix1;
        ColorTransform colorTransform2 = this.colorMatrix2;
        ColorTransform colorTransform3 = this.calibration1;
        ColorTransform colorTransform4 = this.calibration2;
        ColorTransform colorTransform5 = this.forwardMatrix1;
        ColorTransform colorTransform6 = this.forwardMatrix2;
        double d = this.temperature1;
        double d2 = this.temperature2;
        // Each field is appended through its own string form, so a null forward matrix prints as
        // "null".
        StringBuilder sb = new StringBuilder("ColorCalibration(colorMatrix1=");
        sb.append(colorTransform);
        sb.append(", colorMatrix2=");
        sb.append(colorTransform2);
        sb.append(", calibration1=");
        sb.append(colorTransform3);
        sb.append(", calibration2=");
        sb.append(colorTransform4);
        sb.append(", forwardMatrix1=");
        sb.append(colorTransform5);
        sb.append(", forwardMatrix2=");
        sb.append(colorTransform6);
        sb.append(", temperature1=");
        sb.append(d);
        sb.append(", temperature2=");
        sb.append(d2);
        sb.append(")");
        return sb.toString();
    }
}
