/*
 * Passes every intent it receives, without checking its action, to the monitor's onBatteryChanged,
 * which reads level, scale and status.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receives ACTION_BATTERY_CHANGED for the monitor. */
class DeviceBatteryReceiver(val monitor: DeviceMonitor) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        monitor.onBatteryChanged(intent)
    }
}
