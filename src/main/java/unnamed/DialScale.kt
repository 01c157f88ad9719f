package unnamed

/** Value range of a dial ([min]..[max]) and how many pixels one unit of value spans. */
class DialScale(@JvmField val min: Double, @JvmField val max: Double, @JvmField val pixelsPerUnit: Float)
