/*
 * Gives Java composables the Column measure policy, so they can lay out children vertically
 * without calling Kotlin's inline Column.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Hand-on for the measure policy of an inlined Column. */
public final class Alignments {
    private Alignments() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    public static MeasurePolicy align(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // The caller's composer and changed flags pass through unchanged, so the library can reuse
        // its remembered policy while arrangement and alignment stay equal.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
