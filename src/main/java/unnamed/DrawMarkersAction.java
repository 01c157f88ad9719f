/*
 * Draws a horizontal dial of tick marks as a Compose draw callback. Each DialTick is placed by its
 * offset relative to the current zoom, so the tick matching zoom lands on the horizontal centre.
 * Ticks are drawn inside a saved and clipped canvas, and the canvas is restored on both the normal
 * and the exception path. A fixed rounded accent bar is then drawn at the centre as the pointer.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextStyle;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawMarkersAction implements Function1 {
    public DialScale mapState;
    public List markers;
    public TextStyle resources;
    public double zoom;
    public AppColors style;
    public TextMeasurer labels;

    /**
     * canvas.getSize() packs width as float bits in the high 32 bits and height in the low 32.
     */
    @Override
    public final Object invoke(Object obj) {
        // Major ticks start higher, at 16% of height instead of 22%, and are longer and thicker:
        // 12dp and 1.6dp against 8dp and 1.2dp.
        float top;
        float strokeWidth;
        DialScale mapState = this.mapState;
        double zoom = this.zoom;
        AppColors style = this.style;
        List list = this.markers;
        TextMeasurer labels = this.labels;
        TextStyle resources = this.resources;
        DrawingScope canvas = new DrawingScope((DrawScope) obj);
        canvas.getClass();
        float centerX = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) / 2.0f;
        // Subtracting baseOffset from each tick's offset centres the zoom value. If offsetOf(zoom)
        // is 100 and a tick's offset is 130, the tick is drawn at centerX + dpToPx(30).
        float baseOffset = mapState.offsetOf(zoom);
        float minorTop = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L)) * 0.22f;
        float width = Float.intBitsToFloat((int) (canvas.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L));
        DrawingScope.Context drawContext = canvas.getDrawContext();
        // The draw context's size is saved here and set back after the tick loop, paired with the
        // canvas save and restore.
        long savedSize = drawContext.getSize();
        drawContext.getCanvas().save();
        try {
            drawContext.getTransform().clipRect(0.0f, 0.0f, width, height, 1);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                DialTick tick = (DialTick) it.next();
                double value = tick.value;
                boolean major = tick.major;
                float markerX = centerX + canvas.dpToPx((mapState.offsetOf(value) - baseOffset) + 0.0f);
                // Skip ticks that lie well outside the visible width
                if (!(markerX < -20.0f || markerX > Float.intBitsToFloat((int) (canvas.getSize() >> 32)) + 20.0f)) {
                    if (major) {
                        top = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L)) * 0.16f;
                    } else {
                        top = minorTop;
                    }
                    float lineLength = major ? canvas.dpToPx(12.0f) : canvas.dpToPx(8.0f);
                    if (major) {
                        strokeWidth = canvas.dpToPx(1.6f);
                    } else {
                        strokeWidth = canvas.dpToPx(1.2f);
                    }
                    long color = major ? style.foreground : style.outline;
                    // Offsets are packed like the canvas size: x as float bits in the high word
                    // and y in the low word.
                    long start = (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(top) & 4294967295L;
                    float bottom = top + lineLength;
                    DrawingScope.drawLine(canvas, color, start,
                            (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(bottom) & 4294967295L,
                            strokeWidth, 496);
                    // A centre tick also gets an accent dot of radius 5dp, placed 6dp below the
                    // bottom of its line.
                    if (tick.center) {
                        long dotColor = style.accent;
                        float radius = canvas.dpToPx(5.0f);
                        float dotY = bottom + canvas.dpToPx(6.0f);
                        DrawingScope.drawCircle(canvas, dotColor, radius,
                                (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(dotY) & 4294967295L,
                                null, 120);
                    }
                    String label = tick.label;
                    if (label != null) {
                        TextLayoutResult measured = DrawingScope.measure(labels, label, resources);
                        long labelSize = DrawingScope.sizeOf(measured);
                        // The label size is read as plain ints, not float bits. The label's top is
                        // placed so that its bottom edge sits 4dp above the canvas bottom.
                        float labelY = (Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L)) - ((int) (labelSize & 4294967295L))) - canvas.dpToPx(4.0f);
                        DrawingScope.drawText(canvas, measured,
                                (long) Float.floatToRawIntBits(markerX - ((int) (labelSize >> 32)) / 2.0f) << 32
                                        | Float.floatToRawIntBits(labelY) & 4294967295L);
                    }
                }
            }
        } catch (Throwable th) {
            // Restoring here as well keeps the save/restore pair balanced when a tick throws,
            // before the exception is passed on.
            drawContext.getCanvas().restore(); drawContext.setSize(savedSize);
            throw th;
        }
        drawContext.getCanvas().restore();
        drawContext.setSize(savedSize);
        // The bar is 4dp wide and spans from 6dp below the top to 6dp above the bottom. On a
        // canvas 60dp tall it runs from 6dp to 54dp, centred on centerX.
        float barWidth = canvas.dpToPx(4.0f);
        float barHeight = Float.intBitsToFloat((int) (canvas.getSize() & 4294967295L)) - canvas.dpToPx(12.0f);
        long barSize = (long) Float.floatToRawIntBits(barWidth) << 32 | Float.floatToRawIntBits(barHeight) & 4294967295L;
        long accent = style.accent;
        float barX = centerX - Float.intBitsToFloat((int) (barSize >> 32)) / 2.0f;
        float barY = canvas.dpToPx(6.0f);
        long barOffset = (long) Float.floatToRawIntBits(barX) << 32 | Float.floatToRawIntBits(barY) & 4294967295L;
        float corner = canvas.dpToPx(2.0f);
        // A corner radius of 2dp on both axes is half the bar width, so the bar's ends are fully
        // rounded.
        DrawingScope.drawRoundRect(canvas, accent, barOffset, barSize,
                (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 4294967295L, null, 240);
        return Unit.INSTANCE;
    }
}
