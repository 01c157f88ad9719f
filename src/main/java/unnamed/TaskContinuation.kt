/*
 * Dispatches on kind to one of six small suspending jobs that share the target, payload and
 * enabled parameters. Each branch casts target and payload to the type that kind needs, so callers
 * must pass matching objects.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.Function1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun TaskContinuation(kind: Int, target: Any?, payload: Any?, enabled: Boolean): Any? {
    when (kind) {
        0 -> {
            val file = payload as File
            // Only when not enabled is the file handed to BackgroundFileTask on the IO dispatcher;
            // the callback runs in both cases.
            if (!enabled) {
                dm.S(Dispatchers.IO, BackgroundFileTask(file, null, 1))
            }
            (target as FileCallback).onFile(file, enabled)
            return Unit
        }

        1 -> {
            val scopedTarget = target as ScopedTarget
            val block = ScopedBlock(enabled, scopedTarget, payload as im0, null)
            return wk.Y(block)
        }

        2 -> {
            val refreshable = payload as Refreshable
            // Loops until the target scope is cancelled: every 1 s while enabled, otherwise every
            // 10 s.
            while ((target as CoroutineScope).isActive) {
                refreshable.refresh()
                // Poll faster while enabled
                val interval: Long = if (enabled) 1000L else 10000L
                delay(interval)
            }
            return Unit
        }

        3 -> {
            val scaleAnimation = target as Animatable<Float, *>
            // Animates to full size when enabled, otherwise shrinks to 80%.
            val scale: Float = if (enabled) 1.0f else 0.8f
            val spec = payload as rg0
            scaleAnimation.animateTo(scale, spec)
            return Unit
        }

        4 -> {
            val state = target as MutableState<Boolean>
            // When enabled, sets the flag directly; otherwise the flag is driven by collecting a
            // flow built from the navigation.
            if (enabled) {
                state.value = true
                return Unit
            }
            val navigation = payload as Navigation
            val holder = NavigationHolder(navigation)
            val flow = nl.v(NavigationFlowBlock(holder, null))
            val collector = StateFlagCollector(state, null, 2)
            em.o(flow, collector)
            return Unit
        }

        else -> {
            // Returns at once when disabled or when the flag is already true; otherwise it waits 2
            // s and calls target with false.
            if (!enabled || (payload as MutableState<*>).value as Boolean) {
                return Unit
            }
            delay(2000L)
            (target as Function1<Boolean, Any?>).invoke(false)
            return Unit
        }
    }
}
