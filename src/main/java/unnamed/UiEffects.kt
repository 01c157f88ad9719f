package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Hand-ons for the lifecycle effects as the Java composables call them. */
object UiEffects {
    /** LifecycleEventEffect(event, lifecycleOwner, onEvent); a null owner means LocalLifecycleOwner.current. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun onEvent(event: Lifecycle.Event, lifecycleOwner: LifecycleOwner?, onEvent: () -> Unit) {
        LifecycleEventEffect(event, lifecycleOwner ?: LocalLifecycleOwner.current, onEvent)
    }

    /** LifecycleResumeEffect(key1) { effects }. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun onResume(key1: Any?, effects: LifecycleResumePauseEffectScope.() -> LifecyclePauseOrDisposeEffectResult) {
        LifecycleResumeEffect(key1, effects = effects)
    }
}
