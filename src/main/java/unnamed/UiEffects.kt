package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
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

    /**
     * LifecycleResumeEffect(key1) { effects }: effects runs on each resume and hands back what undoes
     * it, a DisposableEffectResult that is disposed on pause or when the effect leaves composition.
     */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun onResume(key1: Any?, effects: LifecycleResumePauseEffectScope.() -> Any?) {
        LifecycleResumeEffect(key1) {
            val started = effects()
            onPauseOrDispose { (started as? DisposableEffectResult)?.dispose() }
        }
    }

    /**
     * BoxWithConstraints(modifier, contentAlignment, content); a null alignment means
     * Alignment.TopStart. content may be a ComposableLambda (typed to return Any?).
     */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun container(modifier: Modifier, contentAlignment: Alignment?, content: @Composable BoxWithConstraintsScope.() -> Any?) {
        BoxWithConstraints(modifier, contentAlignment ?: Alignment.TopStart, content = composable(content))
    }

    /**
     * Hands the hardware key events that no view consumed to [handler] while in composition
     * (re-registered when [key] changes); true from the handler consumes the event.
     */
    @JvmStatic
    @Composable
    fun registerHandler(key: Any?, unused: Any?, handler: (KeyEvent) -> Boolean) {
        val view = LocalView.current
        DisposableEffect(view, key) {
            val listener = ViewCompat.OnUnhandledKeyEventListenerCompat { _, event -> handler(KeyEvent(event)) }
            ViewCompat.addOnUnhandledKeyEventListener(view, listener)
            onDispose { ViewCompat.removeOnUnhandledKeyEventListener(view, listener) }
        }
    }
}
