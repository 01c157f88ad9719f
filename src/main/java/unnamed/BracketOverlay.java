package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The QR code's corner brackets: kind 27 of TaggedLambda, which is moved here so the camera screen
 * draws them before the rest of TaggedLambda joins the build. receiver holds the four corners
 * (NormalizedPoint) and argument the colours; invoke takes the DrawScope.
 */
public final class BracketOverlay implements Function1 {
    public Object receiver;
    public Object argument;

    @Override
    public final Object invoke(Object arg) {
        // corner brackets around a quadrilateral given in relative coordinates
        List points = (List) receiver;
        AppColors palette = (AppColors) argument;
        DrawingScope scope = new DrawingScope((DrawScope) arg);
        // Any other number of points draws nothing.
        if (points.size() == 4) {
            ArrayList corners = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
            for (NormalizedPoint point : (List<NormalizedPoint>) points) {
                float relativeX = (float) point.x;
                // Relative coordinates are scaled by the canvas width and height.
                float px = Float.intBitsToFloat((int) (scope.getSize() >> 32)) * relativeX;
                float relativeY = (float) point.y;
                float py = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) * relativeY;
                corners.add(Long.valueOf((long) Float.floatToRawIntBits(px) << 32
                        | Float.floatToRawIntBits(py) & 0xffffffffL));
            }
            float armLength = scope.dpToPx(22.0F);
            // Each bracket is drawn twice: the wide outline stroke first, then the
            // narrower primary stroke on top, so the outline shows as a border.
            Pair[] strokes = new Pair[2];
            Float outerWidth = scope.dpToPx(7.0F);
            Long outerColor = Long.valueOf(palette.outline);
            strokes[0] = new Pair(outerWidth, outerColor);
            Float innerWidth = scope.dpToPx(3.5F);
            Long innerColor = Long.valueOf(palette.accent);
            strokes[1] = new Pair(innerWidth, innerColor);
            for (Pair stroke : (List<Pair>) CollectionsKt.listOf(strokes)) {
                float strokeWidth = ((Number) stroke.getFirst()).floatValue();
                long color = ((Long) stroke.getSecond()).longValue();
                int next;
                for (int corner = 0; corner < 4; corner = next) {
                    long origin = ((Long) corners.get(corner)).longValue();
                    Long[] neighbours = new Long[2];
                    next = corner + 1;
                    neighbours[0] = (Long) corners.get(next % 4);
                    // The loop advances through next, so changing corner here does not
                    // affect iteration. (corner + 3) % 4 is the previous corner, making
                    // the neighbours the next and previous corners.
                    corner += 3;
                    neighbours[1] = (Long) corners.get(corner % 4);
                    for (Long neighbour : (List<Long>) CollectionsKt.listOf(neighbours)) {
                        long target = neighbour.longValue();
                        float targetX = Float.intBitsToFloat((int) (target >> 32));
                        int originXBits = (int) (origin >> 32);
                        float dx = targetX - Float.intBitsToFloat(originXBits);
                        float targetY = Float.intBitsToFloat((int) (target & 0xffffffffL));
                        int originYBits = (int) (origin & 0xffffffffL);
                        float dy = targetY - Float.intBitsToFloat(originYBits);
                        float distance = (float) Math.hypot(dx, dy);
                        // A floor of 1 avoids division by zero when two corners coincide.
                        if (distance < 1.0F) {
                            distance = 1.0F;
                        }
                        // Arms reach at most half the edge, so brackets from neighbouring
                        // corners never overlap. For example, a 30px edge gives 15px arms.
                        float arm = Math.min(armLength, distance / 2.0F);
                        float endX = dx / distance * arm + Float.intBitsToFloat(originXBits);
                        float endY = dy / distance * arm + Float.intBitsToFloat(originYBits);
                        DrawingScope.drawLine(scope, color, origin,
                                (long) Float.floatToRawIntBits(endX) << 32
                                | Float.floatToRawIntBits(endY) & 0xffffffffL, strokeWidth, 480);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
