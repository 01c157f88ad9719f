package unnamed

import android.location.Location
import android.location.LocationListener

/** Keeps the tracker's newest fix; an older fix (by elapsed realtime) never replaces a newer one. */
class TrackerLocationListener(val tracker: LocationTracker) : LocationListener {
    override fun onLocationChanged(location: Location) {
        val current = tracker._location.value
        if (current == null || location.elapsedRealtimeNanos > current.elapsedRealtimeNanos) {
            tracker._location.value = location
        }
    }
}
