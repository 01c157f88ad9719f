package unnamed

import android.os.PowerManager
import kotlinx.coroutines.flow.update

/** Publishes thermal status changes to the monitor's state. */
class DeviceThermalListener(val monitor: DeviceMonitor) : PowerManager.OnThermalStatusChangedListener {
    override fun onThermalStatusChanged(status: Int) {
        monitor._state.update { PhoneState.copy(it, status, null, false, false, null, 0x1e) }
    }
}
