package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sh.hnet.camera.CameraApplication

/**
 * Kind 0: restores a settings backup. Every value the backup holds is stored (unset pro values as
 * the sentinels 0, and -1 for focus); then [onDone] runs and [message] is shown on [snackbar].
 */
class LaunchTask(
    val application: CameraApplication,
    val backup: BackupFile,
    val onDone: Function0<*>,
    val snackbar: MutexRunner,
    val message: String,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = backup.settings
        @Suppress("UNCHECKED_CAST")
        val store = SettingsStore.getSettingsStore(application) as DataStore<Preferences>
        store.edit {
            s.aspect?.let { v -> it[CameraSettingsRepository.ASPECT_KEY] = v }
            s.ultraHdr?.let { v -> it[CameraSettingsRepository.ULTRA_HDR_KEY] = v }
            s.hdrVideo?.let { v -> it[CameraSettingsRepository.HDR_VIDEO_KEY] = v }
            s.location?.let { v -> it[CameraSettingsRepository.LOCATION_KEY] = v }
            s.grid?.let { v -> it[CameraSettingsRepository.GRID_KEY] = v }
            s.level?.let { v -> it[CameraSettingsRepository.LEVEL_KEY] = v }
            s.videoUhd?.let { v -> it[CameraSettingsRepository.VIDEO_UHD_KEY] = v }
            s.videoFps?.let { v -> it[CameraSettingsRepository.VIDEO_FPS_KEY] = v }
            s.timerFlash?.let { v -> it[CameraSettingsRepository.TIMER_FLASH_KEY] = v }
            s.volumeKeys?.let { v -> it[CameraSettingsRepository.VOLUME_KEYS_KEY] = v }
            s.qrCodes?.let { v -> it[CameraSettingsRepository.QR_CODES_KEY] = v }
            s.motionPhoto?.let { v -> it[CameraSettingsRepository.MOTION_PHOTO_KEY] = v }
            s.mirror?.let { v -> it[CameraSettingsRepository.MIRROR_KEY] = v }
            s.shutterSound?.let { v -> it[CameraSettingsRepository.SHUTTER_SOUND_KEY] = v }
            s.videoHevc?.let { v -> it[CameraSettingsRepository.VIDEO_HEVC_KEY] = v }
            s.nightSuggestion?.let { v -> it[CameraSettingsRepository.NIGHT_SUGGESTION_KEY] = v }
            it[CameraSettingsRepository.PRO_ISO_KEY] = s.proIso ?: 0
            it[CameraSettingsRepository.PRO_SHUTTER_KEY] = s.proShutterNs ?: 0L
            s.proEvThirds?.let { v -> it[CameraSettingsRepository.PRO_EV_KEY] = v }
            it[CameraSettingsRepository.PRO_FOCUS_KEY] = s.proFocusDiopters?.toFloat() ?: -1f
            it[CameraSettingsRepository.PRO_KELVIN_KEY] = s.proKelvin ?: 0
            s.proHistogram?.let { v -> it[CameraSettingsRepository.PRO_HISTOGRAM_KEY] = v }
            s.proPeaking?.let { v -> it[CameraSettingsRepository.PRO_PEAKING_KEY] = v }
            s.rawMode?.let { v -> it[CameraSettingsRepository.RAW_MODE_KEY] = v }
        }
        onDone.invoke()
        snackbar.show(message)
    }
}
