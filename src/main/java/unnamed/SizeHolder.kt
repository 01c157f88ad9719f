package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Size of a pointer input area for Java callers, which cannot reach PointerInputScope's
 * name-mangled size getter.
 */
object SizeHolder {
    /** The size packed as width in the high 32 bits and height in the low 32 bits. */
    @JvmStatic
    fun packedSize(scope: PointerInputScope): Long =
        (scope.size.width.toLong() shl 32) or (scope.size.height.toLong() and 0xffffffffL)
}
