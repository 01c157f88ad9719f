package unnamed

import androidx.compose.runtime.mutableLongStateOf

/**
 * A time in milliseconds held in snapshot state, so composables and snapshot flows that read it
 * update when a new time is recorded (the recording clock of CameraControls.showCountdown, the
 * last tap time of TapToFocusHandler); LaunchContent keeps in it the launch count whose navigation
 * VideoCaptureContinuation state 0 last ran.
 */
class Navigation(time: Long) {
    private val time = mutableLongStateOf(time)

    /** The last recorded time. */
    val elapsedMillis: Long
        get() = time.longValue

    fun recordTime(time: Long) {
        this.time.longValue = time
    }
}
