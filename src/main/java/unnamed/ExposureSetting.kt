package unnamed

/** A manual exposure: ISO and exposure time in nanoseconds. */
data class ExposureSetting(val iso: Int, val exposureTimeNs: Long) {
    /** ISO × seconds; image brightness scales linearly with it. */
    fun exposureProduct(): Double = iso * (exposureTimeNs / 1e9)
}
