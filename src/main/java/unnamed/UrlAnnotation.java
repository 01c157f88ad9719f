/*
 * Annotation carrying a URL string. Two instances are equal when their url strings are equal, and
 * hashCode uses the same string, so equal annotations hash alike.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class UrlAnnotation implements AnnotatedString.Annotation {
    public String url;
    
    @Override
    public final boolean equals(Object obj) {
        // Identity short-cut before the type check and string comparison.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlAnnotation)) {
            return false;
        }
        return this.url.equals(((UrlAnnotation) obj).url);
    }
    
    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }
    
    @Override
    public final String toString() {
        return "UrlAnnotation(url=" + this.url + ")";
    }
}
