package unnamed

import androidx.compose.ui.input.pointer.PointerId

/**
 * A pointer id (compose-ui's PointerId) for Java callers, which cannot reach PointerId's
 * name-mangled members: prints and compares the packed id as PointerId does.
 */
class ItemMatcher {
    @JvmField
    var value: Long = 0

    override fun toString(): String = PointerId(value).toString()

    companion object {
        @JvmStatic
        fun areEqual(a: Long, b: Long): Boolean = PointerId(a) == PointerId(b)

        @JvmStatic
        fun format(a: Long): String = PointerId(a).toString()
    }
}
