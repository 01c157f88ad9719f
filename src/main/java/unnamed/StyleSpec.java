/*
 * Value type for a style description whose equals and hashCode cover all fourteen declared fields,
 * the floats through Float.compare and Float.floatToIntBits.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StyleSpec extends SpecBase {
    public String label;
    public byte endAlignment;
    public float bottomInset;
    public List options;
    public byte startAlignment;
    public float rightInset;
    public BuildersKt2 endColor;
    public float cornerRadius;
    public boolean visible;
    public BuildersKt2 startColor;
    public float leftInset;
    public float topInset;
    public float endWidth;
    public float startWidth;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Compares exact runtime classes, and label must be non-null since its equals is called
        // directly.
        if (other != null && StyleSpec.class == other.getClass()) {
            StyleSpec otherStyleSpec = (StyleSpec) other;
            // Floats are compared with Float.compare, matching hashCode, so a NaN field equals itself. The colors and
            // options may be null here.
            if (this.label.equals(otherStyleSpec.label) && Intrinsics.areEqual(this.startColor, otherStyleSpec.startColor) && Float.compare(this.startWidth, otherStyleSpec.startWidth) == 0 && Intrinsics.areEqual(this.endColor, otherStyleSpec.endColor) && Float.compare(this.endWidth, otherStyleSpec.endWidth) == 0 && Float.compare(this.cornerRadius, otherStyleSpec.cornerRadius) == 0 && this.startAlignment == otherStyleSpec.startAlignment && this.endAlignment == otherStyleSpec.endAlignment && Float.compare(this.leftInset, otherStyleSpec.leftInset) == 0 && Float.compare(this.topInset, otherStyleSpec.topInset) == 0 && Float.compare(this.rightInset, otherStyleSpec.rightInset) == 0 && Float.compare(this.bottomInset, otherStyleSpec.bottomInset) == 0 && this.visible == otherStyleSpec.visible && Intrinsics.areEqual(this.options, otherStyleSpec.options)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.label.hashCode();
        // Fields are folded in as h * 31 + next, with options right after label although equals
        // checks it last; the order changes only the hash value.
        int result = ((hashCode * 31) + this.options.hashCode()) * 31;
        BuildersKt2 startColor = this.startColor;
        // A null color contributes 0, matching areEqual treating two nulls as equal.
        int withStart = (Float.floatToIntBits(this.startWidth) + ((result + (startColor != null ? startColor.hashCode() : 0)) * 31)) * 31;
        BuildersKt2 endColor = this.endColor;
        int withEnd = (Float.floatToIntBits(this.endWidth) + ((withStart + (endColor != null ? endColor.hashCode() : 0)) * 31)) * 31;
        // floatToIntBits gives NaN one hash and 0.0 and -0.0 different hashes, matching
        // Float.compare in equals; alignment bytes add as signed values and visible adds 1 or 0.
        return Integer.hashCode(this.visible ? 1 : 0) + ((Float.floatToIntBits(this.bottomInset) + ((Float.floatToIntBits(this.rightInset) + ((Float.floatToIntBits(this.topInset) + ((Float.floatToIntBits(this.leftInset) + ((this.endAlignment + ((this.startAlignment + ((Float.floatToIntBits(this.cornerRadius) + withEnd) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }
}
