/*
 * Layout modifier that gives its child a minimum width and height, with NaN meaning no minimum:
 * intrinsic queries report the child's value raised to that minimum in pixels, and measure raises
 * the incoming minimum constraint only when it is zero, then places the child at its own measured
 * size.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.ConstraintsKt;
import java.lang.invoke.VarHandle;

public final class MinMaxSizeModifier extends LayoutModifierNode implements LayoutModifier {

    /**
     * Minimum width to obey, if not {@link Float#NaN}.
     */
    public float minWidth;

    /**
     * Minimum height to obey, if not {@link Float#NaN}.
     */
    public float minHeight;

    /**
     * Each intrinsic query passes the size argument to the child unchanged and returns the larger
     * of its answer and the minimum; e.g. child 30 with a minimum converting to 48 gives 48, while
     * NaN compares against 0.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        int maxIntrinsicHeight = measurable.maxIntrinsicHeight(i);
        int p = !Float.isNaN(this.minHeight) ? scope.toPx(this.minHeight) : 0;
        return maxIntrinsicHeight < p ? p : maxIntrinsicHeight;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        int minIntrinsicWidth = measurable.minIntrinsicWidth(i);
        int p = !Float.isNaN(this.minWidth) ? scope.toPx(this.minWidth) : 0;
        return minIntrinsicWidth < p ? p : minIntrinsicWidth;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        int minIntrinsicHeight = measurable.minIntrinsicHeight(i);
        int p = !Float.isNaN(this.minHeight) ? scope.toPx(this.minHeight) : 0;
        return minIntrinsicHeight < p ? p : minIntrinsicHeight;
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, Measurable measurable, int i) {
        int maxIntrinsicWidth = measurable.maxIntrinsicWidth(i);
        int p = !Float.isNaN(this.minWidth) ? scope.toPx(this.minWidth) : 0;
        return maxIntrinsicWidth < p ? p : maxIntrinsicWidth;
    }

    @Override
    public final SlotProvider measure(LayoutNode node, Measurable measurable, long constraints) {
        int minWidth;
        // A non-zero incoming minimum wins, so a parent's explicit minimum is never replaced.
        if (Float.isNaN(this.minWidth) || Constraints.minWidth(constraints) != 0) {
            minWidth = Constraints.minWidth(constraints);
        } else {

            int px = node.toPx(this.minWidth);
            int maxWidth = Constraints.maxWidth(constraints);
            // The converted minimum is clamped to 0..maxWidth; e.g. 96 px against maxWidth 80
            // gives 80, and -10 gives 0.
            if (px < 0) {
                px = 0;
            }
            minWidth = px <= maxWidth ? px : maxWidth;
        }
        int maxWidth = Constraints.maxWidth(constraints);
        int minHeight;
        if (Float.isNaN(this.minHeight) || Constraints.minHeight(constraints) != 0) {
            minHeight = Constraints.minHeight(constraints);
        } else {
            // Height follows the same rule as width.
            int px2 = node.toPx(this.minHeight);
            int maxHeight = Constraints.maxHeight(constraints);
            if (px2 < 0) {
                px2 = 0;
            }
            minHeight = px2 <= maxHeight ? px2 : maxHeight;
        }
        // Only the minima change; both maxima pass through as received.
        Placeable measure = measurable.measure(ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, Constraints.maxHeight(constraints)));
        int width = measure.getWidth();
        int height = measure.getHeight();
        PlacementLambda block = new PlacementLambda((byte) 13);
        block.placeable = measure;
        // Publishes the placeable in the block before the block is handed to layout.
        VarHandle.storeStoreFence();
        return node.layout(width, height, AlignmentLines.EMPTY, block);
    }
}
