package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Hand-ons for library members the Java settings rows call in R8's form. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** stringResource(id). */
    public static String getString(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** modifier.fillMaxWidth(). */
    public static Modifier fullWidth(Modifier modifier) {
        return SizeKt.fillMaxWidth(modifier, 1.0F);
    }

    /** Updater.set(value, setter) of an inlined layout node; see {@link Failures#set}. */
    public static <T, V> void set(Function2<T, V, Unit> setter, Composer composer, V value) {
        Failures.set(setter, composer, value);
    }

    /** The key-hash sync of an inlined layout node; see {@link Failures#syncKeyHash}. */
    public static void syncKeyHash(Composer composer) {
        Failures.syncKeyHash(composer);
    }
}
