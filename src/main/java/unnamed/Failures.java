package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Hand-ons for library members the Java composables call in R8's argument order. */
public final class Failures {
    private Failures() {
    }

    /**
     * Updater.set(value, setter) of an inlined layout node: writes value into the node only when
     * inserting or when it differs from the remembered one. This is the body of Updater.set-impl,
     * which javac can't name.
     */
    public static <T, V> void set(Function2<T, V, Unit> setter, Composer composer, V value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Same as {@link #set}. */
    public static <T, V> void I(Function2<T, V, Unit> setter, Composer composer, V value) {
        set(setter, composer, value);
    }

    /** stringResource(id). */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** Spacer(modifier). */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /**
     * The step the R8 build kept between SetCompositeKeyHash and SetModifier of an inlined layout
     * node. The library's own inlined layouts run nothing there, so this does nothing.
     */
    public static void syncKeyHash(Composer composer) {
    }

    /** Same as {@link #syncKeyHash}; the node itself is closed later by composer.endNode(). */
    public static void endNode(Composer composer) {
    }

    /** Same as {@link #syncKeyHash}. */
    public static void endRestartGroup(Composer composer) {
    }

    /** Same as {@link #syncKeyHash}. */
    public static void D(Composer composer) {
    }

    /** stringResource(id). */
    public static String getString(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
