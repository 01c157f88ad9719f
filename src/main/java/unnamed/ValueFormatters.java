package unnamed;

import android.content.res.Configuration;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.Locale;

/** Remembers a ValueFormatter for the current configuration's locale. */
public abstract class ValueFormatters {
    public static final ValueFormatter rememberValueFormatter(Composer composer) {
        Locale locale = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).getLocales().get(0);
        boolean changed = composer.changed(locale);
        Object formatter = composer.rememberedValue();
        if (changed || formatter == Composer.Companion.getEmpty()) {
            formatter = new ValueFormatter(locale);
            composer.updateRememberedValue(formatter);
        }
        return (ValueFormatter) formatter;
    }
}
