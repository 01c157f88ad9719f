/*
 * Span that sets either font feature settings or a typeface on the text paint, chosen by tag. It
 * does the same for drawing and for measuring, so both see the same font.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {

    // Tag 0 applies font feature settings; any other tag applies a typeface.
    public final byte tag;
    /**
     * Holds a String when tag is 0 and a Typeface otherwise; any other type makes the casts fail
     * with ClassCastException.
     */
    public Object value;

    public FontSpan(byte tag) {
        super();
        this.tag = tag;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        switch (tag) {
            case 0:
                tp.setFontFeatureSettings((String) value);
                return;
            default:
                tp.setTypeface((Typeface) value);
        }
    }

    @Override
    public final void updateMeasureState(TextPaint p) {
        switch (tag) {
            case 0:
                p.setFontFeatureSettings((String) value);
                return;
            default:
                p.setTypeface((Typeface) value);
        }
    }
}
