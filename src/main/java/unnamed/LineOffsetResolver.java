package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LineOffsetResolver extends TextSpanModel {
    public static final TextDirection ltrDirection = TextDirection.Ltr;
    public static LineOffsetResolver instance;
    public static final TextDirection rtlDirection = TextDirection.Rtl;
    public ItemContext layoutResult;

    @Override
    public final int[] lineBounds(final int i) {
        if (this.getText().length() > 0 && i < this.getText().length()) {
            int n;
            if (i < 0) {
                ItemContext layout = this.layoutResult;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                n = layout.multiParagraph.lineForOffset(0);
            } else {
                ItemContext layout = this.layoutResult;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                n = layout.multiParagraph.lineForOffset(i);
                // Unless i is exactly this line's start edge, the line containing i has already
                // begun, so the next line is taken.
                if (this.getLineEdge(n, LineOffsetResolver.rtlDirection) != i) {
                    ++n;
                }
            }
            ItemContext layout = this.layoutResult;
            if (layout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            if (n < layout.multiParagraph.lineCount) {
                return this.getRange(this.getLineEdge(n, LineOffsetResolver.rtlDirection), this.getLineEdge(n, ltrDirection) + 1);
            }
        }
        return null;
    }

    @Override
    public final int[] spansFor(final int i) {
        if (this.getText().length() > 0 && i > 0) {
            int n;
            if (i > this.getText().length()) {
                ItemContext layout = this.layoutResult;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                n = layout.multiParagraph.lineForOffset(this.getText().length());
            } else {
                ItemContext layout = this.layoutResult;
                if (layout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    throw null;
                }
                n = layout.multiParagraph.lineForOffset(i);
                // Unless i is just past this line's end edge, the line containing i hasn't ended,
                // so the previous line is taken.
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

    /**
     * Returns lineStart(n) when direction differs from the paragraph direction at that start,
     * otherwise lineEnd - 1. Throws if layoutResult is unset.
     */
    public final int getLineEdge(final int n, final TextDirection direction) {
        ItemContext layout = this.layoutResult;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        final int start = layout.lineStart(n);
        final ItemContext directionLayout = this.layoutResult;
        if (directionLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        if (direction != directionLayout.paragraphDirection(start)) {
            final ItemContext startLayout = this.layoutResult;
            if (startLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            return startLayout.lineStart(n);
        }
        final ItemContext endLayout = this.layoutResult;
        if (endLayout != null) {
            return endLayout.multiParagraph.lineEnd(n, false) - 1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
        throw null;
    }
}
