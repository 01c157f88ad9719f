package unnamed

import androidx.compose.ui.geometry.Offset

/**
 * Offset arithmetic on packed values (x float bits high, y float bits low) for Java callers,
 * which cannot reach Offset's name-mangled members.
 */
object OffsetFormatter {
    @JvmStatic
    fun plus(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

    @JvmStatic
    fun isEqual(a: Long, b: Long): Boolean = Offset(a) == Offset(b)

    @JvmStatic
    fun format(a: Long): String = Offset(a).toString()
}
