/*
 * Immutable key for a typeface lookup built from font family, weight, style and synthesis, with
 * value equality so equal requests match. toString prints style and synthesis by name rather than
 * by number.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.internal.Intrinsics;

public final class TypefaceRequest {
    public final FontFamily fontFamily;
    public final FontWeight fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;

    public TypefaceRequest(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TypefaceRequest) {
                TypefaceRequest other = (TypefaceRequest) o;
                // fontFamily may be null and is compared null-safely, while the weight is compared
                // with FontWeight.equals.
                if (Intrinsics.areEqual(fontFamily, other.fontFamily) && Intrinsics.areEqual(fontWeight, other.fontWeight) && fontStyle == other.fontStyle && fontSynthesis == other.fontSynthesis) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FontFamily family = this.fontFamily;
        // A null family hashes as 0, but fontWeight must be non-null because getWeight is called
        // on it. The weight enters the hash as its numeric value.
        int hash = ((family == null ? 0 : family.hashCode()) * 31 + this.fontWeight.getWeight()) * 31;
        int styleHash = (hash + fontStyle) * 31;
        // The final sum is multiplied by 31 once more, after synthesis is added.
        return (styleHash + fontSynthesis) * 31;
    }

    @Override
    public final String toString() {
        String synthesisName = "Invalid";
        int style = this.fontStyle;
        // Style 0 prints Normal, 1 prints Italic, and any other value prints Invalid.
        String styleName = style == 0 ? "Normal" : style == 1 ? "Italic" : "Invalid";
        int synthesis = this.fontSynthesis;
        // Synthesis 0, 1, 2 and 65535 map to None, Weight, Style and All; any other value, such as
        // 3, keeps the name Invalid.
        if (synthesis == 0) {
            synthesisName = "None";
        } else if (synthesis == 1) {
            synthesisName = "Weight";
        } else if (synthesis == 2) {
            synthesisName = "Style";
        } else if (synthesis == 65535) {
            synthesisName = "All";
        }
        return "TypefaceRequest(fontFamily=" + fontFamily + ", fontWeight=" + fontWeight + ", fontStyle=" + styleName + ", fontSynthesis=" + synthesisName + ", resourceLoaderCacheKey=null)";
    }
}
