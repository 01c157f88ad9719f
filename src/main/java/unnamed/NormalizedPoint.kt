package unnamed

/** A point on the preview in 0..1 coordinates, x to the right and y down. */
data class NormalizedPoint(@JvmField val x: Double, @JvmField val y: Double)
