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
    fun format(packed: Long): String = Offset(packed).toString()

    @JvmStatic
    fun add(a: Long, b: Long): Long = plus(a, b)

    @JvmStatic
    fun isEqual(a: Long, b: Long): Boolean = Offset(a) == Offset(b)
}
