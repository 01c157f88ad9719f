package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Packed tap geometry for Java callers: a tap Offset and a pointer scope's size, each as a long
 * with x/width in the high 32 bits and y/height in the low 32 bits.
 */
object TapGeometry {
    @JvmStatic
    fun packed(offset: Any?): Long = (offset as Offset).packedValue

    @JvmStatic
    fun size(scope: PointerInputScope): Long =
        (scope.size.width.toLong() shl 32) or (scope.size.height.toLong() and 0xffffffffL)
}
