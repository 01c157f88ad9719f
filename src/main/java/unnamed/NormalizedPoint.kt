package unnamed

/** A point on the preview in 0..1 coordinates, x to the right and y down. */
data class NormalizedPoint(val x: Double, val y: Double)
