package unnamed

/**
 * A still capture's progress as its callback reports it: the start on the uptime clock (ms), the
 * exposure time of the request in ns when known, and whether the exposure has finished.
 */
class ExposureProgress(@JvmField val startMillis: Long, @JvmField val exposureNanos: Long?, @JvmField val finished: Boolean)

/** A running long exposure shown on screen: its start on the uptime clock and its length, in ms. */
class ExposureTimer {
    @JvmField var startMillis = 0L
    @JvmField var durationMillis = 0L
}

/** The sensor timestamp (ns) at which a still capture started; 0 until it has. */
class TimingInfo {
    @JvmField var startNanos = 0L
}

/** Whether the photo enhancement step runs: never, when the scene suggests it, or always. */
enum class EnhanceMode { OFF, AUTO, ON }

/** The running capture whose photo LocationFetchJob saves. */
class LocationProvider(@JvmField val job: kotlinx.coroutines.Deferred<CapturedPhoto?>)
