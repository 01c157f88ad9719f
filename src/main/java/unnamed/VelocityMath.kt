package unnamed

import androidx.compose.ui.unit.Velocity

/** Velocity's name-mangled members on a packed value (x float bits high, y low), for Java callers. */
object VelocityMath {
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

    @JvmStatic
    fun describe(packed: Long): String = Velocity(x(packed), y(packed)).toString()
}
