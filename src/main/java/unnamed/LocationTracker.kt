package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Location updates for geotagging. The view model's startLocationUpdates starts them; the newest
 * fix is kept in location.
 */
class LocationTracker {
    lateinit var context: Context
    lateinit var locationManager: LocationManager
    /** Location callbacks arrive here. */
    lateinit var executor: ExecutorService
    lateinit var _location: MutableStateFlow<Location?>
    lateinit var location: StateFlow<Location?>
    lateinit var listener: TrackerLocationListener
    @JvmField var isListening = false

    fun hasPermission(): Boolean =
        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The newest fix while updates run, else null. */
    fun lastLocation(): Location? = if (isListening) _location.value else null

    fun stop() {
        if (!isListening) return
        isListening = false
        runCatching { locationManager.removeUpdates(listener) }
    }
}
