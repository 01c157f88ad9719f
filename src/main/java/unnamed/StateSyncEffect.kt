package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Copies a fact of [source] into [target] when the effect's keys change: kind 0 whether the
 * session runs in HLG (HDR) dynamic range; kind 1 whether an import request is pending (the
 * import menu); kind 2 a new camera event closes the settings panel.
 */
class StateSyncEffect(
    @JvmField val source: MutableState<Any?>,
    @JvmField val target: MutableState<Any?>,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> target.value = CameraScreens.getSettingsState(source).dynamicRange == DynamicRange.HLG
            1 -> target.value = CameraScreens.getCameraState(source).importRequest != null
            else -> if (CameraScreens.getCameraState(source).lastEvent != null) target.value = false
        }
    }
}
