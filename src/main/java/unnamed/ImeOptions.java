/*
 * Value holder whose identity rests on hintLocales alone: equals and hashCode read only that
 * field.
 */
package unnamed;

import androidx.compose.ui.text.intl.LocaleList;
import kotlin.jvm.internal.Intrinsics;

public final class ImeOptions {
    public static final int STABILITY;
    public LocaleList hintLocales;

    static {
        STABILITY = 0;
        LocaleList defaults = LocaleList.Companion.getEmpty();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImeOptions) {
            ImeOptions imeOptions = (ImeOptions) obj;
            if (Intrinsics.areEqual(this.hintLocales, imeOptions.hintLocales)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The hash is the locale list's hash shifted by a fixed constant, consistent with equals on
     * hintLocales.
     */
    @Override
    public final int hashCode() {
        // An unset hintLocales hashes as 0.
        return (this.hintLocales == null ? 0 : this.hintLocales.getLocaleList().hashCode()) - 532689276;
    }

    @Override
    public final String toString() {
        // The other options in this text are fixed literals, not values read from fields.
        return "ImeOptions(singleLine=false, capitalization=None, autoCorrect=true, keyboardType=Text, imeAction=Default, platformImeOptions=null, hintLocales="
                + this.hintLocales + ")";
    }
}
