package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Hand-ons for the size modifiers the Java composables call with plain dp floats. */
object SizeModifiers {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val fillSize: Modifier = Modifier.fillMaxSize()

    /** Modifier.fillMaxWidth(). */
    @JvmField
    val fillWidth: Modifier = Modifier.fillMaxWidth()

    /** modifier.fillMaxSize(). */
    @JvmStatic
    fun fillMaxSize(modifier: Modifier): Modifier = modifier.fillMaxSize()

    /** modifier.size(size.dp). */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** modifier.height(height.dp). */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** modifier.width(width.dp). */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** modifier.size(size.dp), a square. */
    @JvmStatic
    fun square(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
