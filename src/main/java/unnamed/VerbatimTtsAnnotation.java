/*
 * Text annotation holding one verbatim string; equality, hashing and the text form all derive from
 * that string alone.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class VerbatimTtsAnnotation implements AnnotatedString.Annotation {
    public String verbatim;

    @Override
    public final boolean equals(Object object) {
        boolean z;
        if (this != object) {
            if (object instanceof VerbatimTtsAnnotation) {
                // verbatim must be non-null here and in hashCode, since both call methods on it
                // directly.
                z = this.verbatim.equals(((VerbatimTtsAnnotation) object).verbatim);
            } else {
                z = false;
            }
            if (!z) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.verbatim.hashCode();
    }

    @Override
    public final String toString() {
        return "VerbatimTtsAnnotation(verbatim=" + this.verbatim + ")";
    }
}
