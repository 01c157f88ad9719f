package unnamed

/** Value range of a dial ([min]..[max]) and how many dp one unit of value spans. */
class DialScale(@JvmField val min: Double, @JvmField val max: Double, @JvmField val pixelsPerUnit: Float) {
    /** Where value lies along the dial, in dp from min. */
    fun offsetOf(value: Double): Float = ((value - min) * pixelsPerUnit).toFloat()
}
