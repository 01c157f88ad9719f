/*
 * A value key over three Shape references that is equal to another key when each pair of shapes is
 * equal, in order.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.internal.Intrinsics;

public final class TripleKey {
    public final Shape first;
    public final Shape second;
    public final Shape third;

    public TripleKey(Shape first, Shape second, Shape third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || !(obj instanceof TripleKey)) {
            return false;
        }

        TripleKey typedShortcut = (TripleKey) obj;
        Shape b1 = typedShortcut.first;

        // Intrinsics.areEqual treats two nulls as equal, so equals accepts null shapes.
        if (!Intrinsics.areEqual(first, b1)) {
            return false;
        }

        if (!Intrinsics.areEqual(second, typedShortcut.second)) {
            return false;
        }

        if (!Intrinsics.areEqual(third, typedShortcut.third)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Reduces to third + 961 * first + 31 * second; e.g. hashes 1, 2 and 3 give 3 + 961 + 62 =
        // 1026. Every shape must be non-null here, since hashCode is called on all three.
        return third.hashCode() + 31 * (31 * first.hashCode()) + (31 * second.hashCode());
    }
}
