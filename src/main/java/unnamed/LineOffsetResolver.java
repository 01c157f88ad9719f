/*
 * Steps through text one laid-out line at a time for accessibility navigation, using the
 * TextLayoutResult that must be assigned to layoutResult before any call. following and preceding
 * find a line index from an offset and turn it into a range through getLineEdge. getLineEdge
 * returns either the line start or the index of the line's last character, depending on whether
 * the requested direction differs from the paragraph's. For left-to-right text the resulting range
 * runs from the line start up to the line end.
 */
package unnamed;

import androidx.compose.ui.platform.AccessibilityIterators.AbstractTextSegmentIterator;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import kotlin.jvm.internal.Intrinsics;

public final class LineOffsetResolver extends AbstractTextSegmentIterator {
    public static final ResolvedTextDirection ltrDirection = ResolvedTextDirection.Ltr;
    public static LineOffsetResolver instance;
    public static final ResolvedTextDirection rtlDirection = ResolvedTextDirection.Rtl;
    public TextLayoutResult layoutResult;

    @Override
    public final int[] following(final int i) {
        if (this.getText().length() > 0 && i < this.getText().length()) {
            int n;
            if (i < 0) {
                TextLayoutResult layout = this.layoutResult;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                n = layout.getMultiParagraph().getLineForOffset(0);
            } else {
                TextLayoutResult layout = this.layoutResult;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                n = layout.getMultiParagraph().getLineForOffset(i);
                if (this.getLineEdge(n, LineOffsetResolver.rtlDirection) != i) {
                    ++n;
                }
            }
            TextLayoutResult layout = this.layoutResult;
            if (layout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            // Past the last line there is no following segment.
            if (n < layout.getMultiParagraph().getLineCount()) {
                return this.getRange(this.getLineEdge(n, LineOffsetResolver.rtlDirection), this.getLineEdge(n, ltrDirection) + 1);
            }
        }
        return null;
    }

    @Override
    public final int[] preceding(final int i) {
        if (this.getText().length() > 0 && i > 0) {
            int n;
            if (i > this.getText().length()) {
                TextLayoutResult layout = this.layoutResult;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                n = layout.getMultiParagraph().getLineForOffset(this.getText().length());
            } else {
                TextLayoutResult layout = this.layoutResult;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                n = layout.getMultiParagraph().getLineForOffset(i);
                if (this.getLineEdge(n, ltrDirection) + 1 != i) {
                    --n;
                }
            }
            if (n >= 0) {
                return this.getRange(this.getLineEdge(n, LineOffsetResolver.rtlDirection), this.getLineEdge(n, LineOffsetResolver.ltrDirection) + 1);
            }
        }
        return null;
    }

    public final int getLineEdge(final int n, final ResolvedTextDirection direction) {
        TextLayoutResult layout = this.layoutResult;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        final int start = layout.getLineStart(n);
        final TextLayoutResult directionLayout = this.layoutResult;
        if (directionLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        // When the requested direction differs from the paragraph direction at the line start, the
        // line start is returned; otherwise the result is the index of the line's last character,
        // getLineEnd with visibleEnd false minus 1.
        if (direction != directionLayout.getParagraphDirection(start)) {
            final TextLayoutResult startLayout = this.layoutResult;
            if (startLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            return startLayout.getLineStart(n);
        }
        final TextLayoutResult endLayout = this.layoutResult;
        if (endLayout != null) {
            return endLayout.getMultiParagraph().getLineEnd(n, false) - 1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
        throw null;
    }
}
