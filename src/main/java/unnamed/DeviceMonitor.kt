package unnamed

import android.app.Application
import android.content.Intent
import android.media.AudioManager
import android.os.BatteryManager
import android.os.PowerManager
import android.os.storage.StorageManager
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Watches the device conditions the camera depends on (thermal status, battery, call state, free
 * storage) and publishes them as a PhoneState. The view model's start registers the listeners
 * (started); stop unregisters them.
 */
class DeviceMonitor {
    lateinit var application: Application
    lateinit var scope: CoroutineScope
    lateinit var _state: MutableStateFlow<PhoneState>
    lateinit var state: StateFlow<PhoneState>
    lateinit var powerManager: PowerManager
    lateinit var audioManager: AudioManager
    lateinit var storageManager: StorageManager
    lateinit var mainExecutor: Executor
    lateinit var thermalListener: DeviceThermalListener
    lateinit var batteryReceiver: DeviceBatteryReceiver
    lateinit var refresher: DeviceStateRefresher
    lateinit var _monitoring: MutableStateFlow<Boolean>

    @JvmField var started = false

    /** The storage refresh loop, launched at start. */
    @JvmField var monitorJob: Job? = null

    /** Reads the battery level and charging state from an ACTION_BATTERY_CHANGED intent. */
    fun onBatteryChanged(intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val percent = if (level >= 0 && scale > 0) level * 100 / scale else null
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        _state.update { PhoneState.copy(it, 0, percent, charging, false, null, 0x19) }
    }

    /** While a capture runs (busy), the free storage is read every 2 s instead of every 30 s. */
    fun setBusy(busy: Boolean) {
        _monitoring.value = busy
    }

    /** Re-reads the free internal storage; unknown (null) when it cannot be read. */
    fun refreshStorage() {
        val free = runCatching { storageManager.getAllocatableBytes(StorageManager.UUID_DEFAULT) }.getOrNull()
        _state.update { PhoneState.copy(it, 0, null, false, false, free, 0x0f) }
    }

    /** True once start has registered the listeners, so state follows the device. */
    fun isAvailable(): Boolean = started

    /** Unregisters what start registered; a later start registers again. */
    fun stop() {
        if (!started) return
        started = false
        monitorJob?.cancel()
        monitorJob = null
        powerManager.removeThermalStatusListener(thermalListener)
        audioManager.removeOnModeChangedListener(refresher)
        runCatching { application.unregisterReceiver(batteryReceiver) }
        _monitoring.value = false
    }
}
