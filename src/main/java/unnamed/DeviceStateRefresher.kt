package unnamed

import android.media.AudioManager
import kotlinx.coroutines.flow.update

/** Refreshes the in-call flag when the audio mode changes (call or communication). */
class DeviceStateRefresher(val monitor: DeviceMonitor) : AudioManager.OnModeChangedListener {
    override fun onModeChanged(mode: Int) {
        // Call and communication modes, also when redirected
        val inCall = mode == 2 || mode == 3 || mode == 5 || mode == 6
        monitor._state.update { PhoneState.copy(it, 0, null, false, inCall, null, 0x17) }
    }
}
