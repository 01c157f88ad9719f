package unnamed

import androidx.compose.ui.unit.Constraints

/**
 * Hand-on for ui-unit's Constraints(minWidth, maxWidth, minHeight, maxHeight) with default
 * arguments, as R8 left it: the given max width and max height, each mask bit set taking the
 * default (0 for a minimum, Constraints.Infinity for a maximum). Java gets the packed long.
 */
object ConstraintsHelper {
    @JvmStatic
    @JvmName("pack\$default")
    fun pack(maxWidth: Int, maxHeight: Int, mask: Int): Constraints =
        Constraints(
            0,
            if (mask and 2 != 0) Constraints.Infinity else maxWidth,
            0,
            if (mask and 8 != 0) Constraints.Infinity else maxHeight,
        )
}
