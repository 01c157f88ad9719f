/*
 * Draw callback that first draws evenly spaced grid lines and then, when shadow data is present,
 * either a ring with a displaced dot or a set of bars around the canvas centre. Sizes and points
 * travel as packed longs, with the x float's bits in the high 32 bits and the y float's bits in
 * the low 32. All lengths go through dpToPx. Each ring, dot and bar is drawn twice, first larger
 * in one colour and then smaller in another on top, so it appears outlined.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function1;
import java.util.List;

public final class GridOverlay implements Function1 {

    /**
     * Chooses the number of grid divisions. It must be non-null, because the switch below
     * dereferences it.
     */
    public GridType gridMode;
    public AppColors palette;

    /**
     * When null, only the grid is drawn. In the ring style its x and y components steer the dot.
     */
    public ShadowParams shadow;
    /**
     * Selects the ring-and-dot style instead of the bar style.
     */
    public boolean useAlternate;
    /**
     * Swaps the colour pair and, in the bar style, the thickness; it also picks startValue rather
     * than endValue for the centre bar.
     */
    public boolean mirrored;
    /**
     * startValue always orients the two side arms. The centre bar uses it only when mirrored, and
     * uses endValue otherwise.
     */
    public double startValue;
    public double endValue;

    @Override
    public final Object invoke(Object o) {
        DrawingScope recentResults = new DrawingScope((DrawScope) o);
        recentResults.getClass();
        int segments = 1;
        // THIRDS gives 3 divisions, QUARTERS 4 and OFF 0; any other value throws
        // NoWhenBranchMatchedException.
        switch (gridMode) {
            case THIRDS:
                segments = 3;
                break;
            case QUARTERS:
                segments = 4;
                break;
            case OFF:
                segments = 0;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Draws segments - 1 pairs of vertical and horizontal lines: none for OFF and two for
        // THIRDS. On a 900 x 600 canvas, THIRDS puts vertical lines at x 300 and 600 and
        // horizontal lines at y 200 and 400.
        for (int i = 1; i < segments; i++) {

            // Width is the high half of the packed size and height the low half; each is divided
            // into equal parts.
            float xInset =
                    (Float.intBitsToFloat((int) (recentResults.getSize() >> 32)) * i)
                            / segments;

            float yInset =
                    (Float.intBitsToFloat((int) (recentResults.getSize() & 4294967295L)) * i)
                            / segments;

            // Vertical lines run from (xInset, 0) to (xInset, height), and horizontal lines from
            // (0, yInset) to (width, yInset). Masking the low half with 4294967295L stops a
            // sign-extended float bit pattern from overwriting the high half. Both strokes are 1dp
            // wide in the outline colour.
            float height = Float.intBitsToFloat((int) (recentResults.getSize() & 4294967295L));

            // Vertical grid line at xInset
            DrawingScope.drawLine(
                    recentResults,
                    palette.outline,
                    (long) Float.floatToRawIntBits(xInset) << 32,
                    (long) Float.floatToRawIntBits(xInset) << 32
                            | Float.floatToRawIntBits(height) & 4294967295L,
                    recentResults.dpToPx(1.0f),
                    496);
            // Horizontal grid line at yInset
            DrawingScope.drawLine(
                    recentResults,
                    palette.outline,
                    Float.floatToRawIntBits(yInset) & 4294967295L,
                    (long) Float.floatToRawIntBits(
                                            Float.intBitsToFloat((int) (recentResults.getSize() >> 32)))
                                    << 32
                            | Float.floatToRawIntBits(yInset) & 4294967295L,
                    recentResults.dpToPx(1.0f),
                    496);
        }

        Unit unit = Unit.INSTANCE;

        // Without shadow data the grid is the whole result.
        if (shadow == null) {
            return unit;
        }

        // Canvas centre, (width / 2, height / 2), packed the same way; every later shape is placed
        // relative to it.
        long halfSize =
                (long)
                                Float.floatToRawIntBits(
                                        Float.intBitsToFloat((int) (recentResults.getSize() >> 32))
                                                / 2.0F)
                        << 32
                | Float.floatToRawIntBits(
                                Float.intBitsToFloat((int) (recentResults.getSize() & 4294967295L))
                                        / 2.0F)
                        & 4294967295L;
        boolean useCompassStyle = this.useAlternate;

        if (useCompassStyle) {
            // Ring radius is 26dp, and the dot may move up to three radii, 78dp, from the centre
            // along each axis.
            float compassRadius = recentResults.dpToPx(26.0f);
            float safeZone = compassRadius * 3;

            // Horizontal displacement is the negated shadow.x, scaled by 8 times the limit and
            // then clamped. For example, shadow.x 0.05 gives -0.05 * 78 * 8 = -31.2dp, while 0.2
            // gives -124.8dp, which is clamped to -78dp.
            float maskX =
                    RangesKt.coerceIn(
                            -shadow.x * safeZone * 8.0F,
                            -safeZone,
                            safeZone);
            // Vertical displacement uses shadow.y without negation and is clamped the same way.
            float maskY =
                    RangesKt.coerceIn(
                            shadow.y * safeZone * 8.0F,
                            -safeZone,
                            safeZone);

            long tiltOffset =
                    (((long) Float.floatToRawIntBits(maskX) << 32)
                            | (Float.floatToRawIntBits(maskY) & 4294967295L));
            // Dot centre is the canvas centre plus the clamped displacement.
            long shiftedCenter = OffsetFormatter.plus(halfSize, tiltOffset);

            // When mirrored, a 4.5dp foreground backing ring sits under a 2dp accent ring;
            // otherwise an outline backing ring sits under a 2dp foreground ring. Both rings stay
            // at the canvas centre and do not move with the dot.
            if (mirrored) {
                long redColor = palette.accent;
                long whiteColor = palette.foreground;

                DrawingScope.drawCircle(
                        recentResults,
                        whiteColor,
                        compassRadius,
                        halfSize,
                        DrawingScope.stroke(
                                recentResults.dpToPx(2.0F) + recentResults.dpToPx(2.5F),
                                0.0f,
                                0,
                                0,
                                30),
                        104);
                DrawingScope.drawCircle(
                        recentResults,
                        redColor,
                        compassRadius,
                        halfSize,
                        DrawingScope.stroke(recentResults.dpToPx(2.0F), 0.0f, 0, 0, 30),
                        104);
            } else {
                long whiteColor = palette.foreground;
                long greyColor = palette.outline;

                DrawingScope.drawCircle(
                        recentResults,
                        greyColor,
                        compassRadius,
                        halfSize,
                        DrawingScope.stroke(
                                recentResults.dpToPx(2.0F) + recentResults.dpToPx(2.5F),
                                0.0f,
                                0,
                                0,
                                30),
                        104);
                DrawingScope.drawCircle(
                        recentResults,
                        whiteColor,
                        compassRadius,
                        halfSize,
                        DrawingScope.stroke(recentResults.dpToPx(2.0F), 0.0f, 0, 0, 30),
                        104);
            }

            // The dot is a circle of radius 10.25dp in foreground with a 9dp accent circle drawn
            // over it, leaving a 1.25dp rim. The order matters because the later draw covers the
            // earlier one.
            DrawingScope.drawCircle(
                    recentResults,
                    palette.foreground,
                    recentResults.dpToPx(9.0F) + recentResults.dpToPx(1.25F),
                    shiftedCenter,
                    null,
                    120);
            DrawingScope.drawCircle(
                    recentResults,
                    palette.accent,
                    recentResults.dpToPx(9.0F),
                    shiftedCenter,
                    null,
                    120);

            return unit;
        }

        // Bar style: mirrored chooses the colour pair, bar thickness and centre-bar value
        // together. It gives either accent over foreground at 2.5dp with startValue, or foreground
        // over outline at 1.5dp with endValue.
        long mainColor;
        double tulipColor;
        long secondaryColor;
        float indicatorThickness;

        if (mirrored) {
            mainColor = palette.accent;
            secondaryColor = palette.foreground;

            indicatorThickness = recentResults.dpToPx(2.5F);
            tulipColor = startValue;
        } else {
            mainColor = palette.foreground;
            secondaryColor = palette.outline;

            indicatorThickness = recentResults.dpToPx(1.5F);
            tulipColor = endValue;
        }

        // The centre bar reaches 44dp each way, and each side arm starts 8dp beyond that and is
        // 48dp long.
        float coreLength = recentResults.dpToPx(44.0F);
        float armThickness = recentResults.dpToPx(8.0F);
        float armLength = recentResults.dpToPx(48.0F);

        // The directions -1 and 1 place one arm on each side of the centre.
        List<Number> armIterator = (List<Number>) (List) CollectionsKt.listOf(new Float[] {-1.0F, 1.0F});

        for (Number armNumber : armIterator) {

            float armDir = armNumber.floatValue();

            // Each arm spans signed distances from 52dp to 100dp, which are passed with startValue
            // to PolarMath.offsetAt and added to the centre.
            float armInfluence = coreLength + armThickness;

            long sourceY = PolarMath.offsetAt(startValue, armDir * armInfluence);
            long sourceOffset = OffsetFormatter.plus(halfSize, sourceY);

            long targetY = PolarMath.offsetAt(startValue, (armInfluence + armLength) * armDir);
            long targetOffset = OffsetFormatter.plus(halfSize, targetY);

            // The backing stroke is 2.5dp wider than the main one, so a mirrored arm shows 1.25dp
            // of foreground on each side of a 2.5dp accent line.
            DrawingScope.drawLine(
                    recentResults,
                    secondaryColor,
                    sourceOffset,
                    targetOffset,
                    recentResults.dpToPx(2.5F) + indicatorThickness,
                    496);
            DrawingScope.drawLine(
                    recentResults,
                    mainColor,
                    sourceOffset,
                    targetOffset,
                    indicatorThickness,
                    496);
        }

        // The centre bar runs from -44dp to +44dp using tulipColor, which holds startValue or
        // endValue as chosen above.
        long sourceY = PolarMath.offsetAt(tulipColor, -coreLength);
        long sourceOffset = OffsetFormatter.plus(halfSize, sourceY);

        long targetY = PolarMath.offsetAt(tulipColor, coreLength);
        long targetOffset = OffsetFormatter.plus(halfSize, targetY);

        DrawingScope.drawLine(
                recentResults,
                secondaryColor,
                sourceOffset,
                targetOffset,
                recentResults.dpToPx(2.5F) + indicatorThickness,
                496);

        // Endpoints are recomputed from the same inputs as above, so this main stroke lies exactly
        // over the backing one.
        DrawingScope.drawLine(
                recentResults,
                mainColor,
                OffsetFormatter.plus(halfSize, PolarMath.offsetAt(tulipColor, -coreLength)),
                OffsetFormatter.plus(halfSize, PolarMath.offsetAt(tulipColor, coreLength)),
                indicatorThickness,
                496);

        return unit;
    }
}
