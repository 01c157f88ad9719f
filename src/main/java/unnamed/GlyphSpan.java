/*
 * Draws one glyph from a font entry as a replacement span, scaled to the current text's line
 * height. getSize reads the paint's metrics and two size fields of the entry's table. It stores
 * the resulting scale and the scaled width on the span, then reports the paint's own ascent and
 * descent so the line height is unchanged. draw uses that stored width for the background
 * rectangle. It then draws the entry's two characters with the entry's typeface, applying any
 * non-metric character styles on the same range. Because the width is read back from the field,
 * draw depends on getSize having run first for the current paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class GlyphSpan extends ReplacementSpan {

    /**
     * Must be set before layout: both draw and getSize dereference it.
     */
    public FontEntry font;
    /**
     * Pixel width computed by getSize and truncated to a short; draw reuses it as the right edge
     * of the background.
     */
    public short scaledWidth;
    public float scale;
    public TextPaint workPaint;
    /**
     * Must be assigned before getSize, which fills it from the paint and then reads its ascent and
     * descent.
     */
    public Paint.FontMetricsInt fontMetrics;

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                           int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = null;
        if (text instanceof Spanned) {
            CharacterStyle[] characterStyles = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // When the only style on the range is this span itself, the incoming paint is used
            // unchanged and no copy is made.
            if (characterStyles.length != 0 && (characterStyles.length != 1 || characterStyles[0] != this)) {
                // other styles cover this range: apply them to a private copy of the paint
                TextPaint workPaint = this.workPaint;
                // Created once and reused, so repeated draws do not allocate; it is reset from the
                // incoming paint on each use.
                if (workPaint == null) {
                    workPaint = new TextPaint();
                    this.workPaint = workPaint;
                }

                workPaint.set(paint);

                for (int i = 0; i < characterStyles.length; i++) {
                    CharacterStyle characterStyle = characterStyles[i];
                    // Only draw-state styles such as colour are applied here; metric-affecting
                    // ones are skipped, so the width from getSize stays valid.
                    if (!(characterStyle instanceof MetricAffectingSpan)) {
                        characterStyle.updateDrawState(workPaint);
                    }
                }
                textPaint = workPaint;
            } else if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint) paint;
        }

        // The background is filled only when a non-zero bgColor is set. Colour and style are saved
        // first and restored afterwards because the paint may be the caller's own.
        if (textPaint != null && textPaint.bgColor != 0) {
            float right = x + scaledWidth;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        Diagnostics.instance().getClass();
        FontEntry font = this.font;
        float baseline = y;
        Paint paintToUse = textPaint == null ? paint : textPaint;
        GlyphData data = font.glyphData;
        Typeface typeface = data.typeface;
        Typeface oldTypeface = paintToUse.getTypeface();
        paintToUse.setTypeface(typeface);
        // Each entry owns two consecutive chars in the glyph array, so entry index 5 draws chars
        // 10 and 11.
        canvas.drawText(data.glyphs, font.index << 1, 2, x, baseline, paintToUse);
        // Restores the caller's typeface so later text drawn with the same paint is unaffected.
        paintToUse.setTypeface(oldTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);

        // Line height from the paint, for example ascent -40 and descent 10 give 50.
        float height = Math.abs(metrics.descent - metrics.ascent) * 1.0f;

        FontEntry font = this.font;
        FlatTable table = font.table();
        // A zero offset means the field is absent, and 0 is used instead of reading from the
        // buffer at position plus offset.
        int heightOffset = table.fieldOffset(14);
        // Float division: with a stored height of 20 and a line height of 50 the scale is 2.5. A
        // missing field divides by zero and yields an infinite or NaN scale rather than throwing.
        this.scale = height / (heightOffset != 0
                ? ((ByteBuffer) table.buffer).getShort(heightOffset + table.position)
                : (short) 0);

        // the height is read once more; the value is not used
        FlatTable table2 = font.table();
        int heightOffset2 = table2.fieldOffset(14);
        if (heightOffset2 != 0) {
            ((ByteBuffer) table2.buffer).getShort(heightOffset2 + table2.position);
        }

        FlatTable table3 = font.table();
        int widthOffset = table3.fieldOffset(12);
        short width = widthOffset != 0
                ? ((ByteBuffer) table3.buffer).getShort(widthOffset + table3.position)
                : (short) 0;

        // Field 12 is scaled by the same factor, for example width 20 at scale 2.5 gives 50,
        // truncated to a short.
        this.scaledWidth = (short) (int) (width * this.scale);

        // Copies the paint's vertical metrics so the line keeps the height of the surrounding
        // text.
        if (fm != null) {
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }

        return this.scaledWidth;
    }
}
