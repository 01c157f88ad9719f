/*
 * Dispatches on kind to calls on holder.U: kind 0 forwards an Offset's packed value, 1 calls g
 * with UserInput, 2 calls c with true, and any other kind calls c with false.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

suspend fun TimeoutContinuation(holder: p12, duration: Long, kind: Int, value: Any?): Any? = when (kind) {
    0 -> {
        val packed = (value as Offset).packedValue
        im2.Q(holder.U, packed)
    }

    1 -> {
        holder.U.g(bd1.UserInput, o12(duration, null))
        Unit
    }

    2 -> {
        holder.U.c(duration, true)
        Unit
    }

    else -> {
        holder.U.c(duration, false)
        Unit
    }
}
