package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * The `composed` factory of CameraControls.createCameraFlow (kind 14): a tap on the element calls
 * [action]; the tap handling restarts when [session] changes.
 */
class CameraFlowLambda(@JvmField val kind: Byte) : (Modifier, Composer, Int) -> Modifier {
    @JvmField var action: (() -> Any?)? = null
    @JvmField var session: Any? = null

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val onTap = action
        return modifier.pointerInput(session) { detectTapGestures(onTap = { onTap?.invoke() }) }
    }
}
