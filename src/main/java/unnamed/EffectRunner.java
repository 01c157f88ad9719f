package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Hand-ons for the effect and animation-spec members the Java composables call in R8's argument order. */
public final class EffectRunner {
    private EffectRunner() {
    }

    /** Kotlin's closeFinally after use: closes resource; with cause set, a failure to close is added to it. */
    public static void release(AutoCloseable resource, Throwable cause) {
        if (cause == null) {
            try {
                resource.close();
            } catch (Exception e) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        } else {
            CloseSupport.closeSuppressed(resource, cause);
        }
    }

    /**
     * The option chip of a control row (SelectionLambda's RAW chip): icon, description, label,
     * selected, alpha progress, alternate label and click (ViewfinderPanel.optionChip).
     */
    public static void drawOption(int icon, String description, String label, boolean selected, float progress, boolean unusedFlag,
            Object unused, boolean unusedFlag2, String alternateLabel, kotlin.jvm.functions.Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        ViewfinderPanel.optionChip(icon, description, label, selected, progress, alternateLabel, onClick, composer, 0);
    }

    /** LaunchedEffect(key) { block }. */
    public static void launchedEffect(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** LaunchedEffect(key) { block }; same as {@link #launchedEffect}. */
    public static void runEffect(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2) { block }. */
    public static void launchedEffectWithKeys(Object key1, Object key2, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** DisposableEffect(key) { effect }. */
    public static void disposableEffect(Object key, Function1<? super DisposableEffectScope, ? extends DisposableEffectResult> effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** DisposableEffect(key) { effect }; same as {@link #disposableEffect}. */
    public static void bindCallback(Object key, Function1<? super DisposableEffectScope, ? extends DisposableEffectResult> effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** rememberLauncherForActivityResult(contract, onResult). */
    public static <I, O> ManagedActivityResultLauncher<I, O> rememberLauncher(ActivityResultContract<I, O> contract, Function1<? super O, Unit> onResult, Composer composer) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0);
    }

    /**
     * The scope rememberCoroutineScope() creates: bound to this point of the composition, cancelled
     * when it leaves. The caller remembers it.
     */
    public static CoroutineScope rememberScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** LocalDensity.current: dp.toPx() (value times density). */
    public static float toPixels(float dp, Composer composer) {
        return dp * ((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).getDensity();
    }

    /**
     * tween(durationMillis): delay and easing keep their defaults (0 and FastOutSlowInEasing; the
     * callers pass default mask 6 and no easing).
     */
    public static <T> TweenSpec<T> tween(int durationMillis, int defaults, Object unused) {
        return AnimationSpecKt.tween(durationMillis, 0, EasingKt.getFastOutSlowInEasing());
    }

    /** The viewfinder's quick-settings panel (ViewfinderPanel.show). */
    public static void show(ViewState2 state, ViewfinderCallbacks callbacks, Composer composer, int changed) {
        ViewfinderPanel.show(state, callbacks, composer, changed);
    }
}
