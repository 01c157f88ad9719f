package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Hand-ons for the size modifiers the Java composables call with plain dp floats. */
object Sizing {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val FILL: Modifier = Modifier.fillMaxSize()

    /** modifier.height(size.dp): the pills of CameraControls (the recording clock), as wide as their content. */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.height(size.dp)

    /** modifier.size(size.dp): a square (the burst badge). */
    @JvmStatic
    fun padded(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
