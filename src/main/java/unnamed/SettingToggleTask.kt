package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The HDR video switch's write: stores [enabled] as HDR video; turning HDR video on also turns the
 * HEVC codec on when [settings] has it off, since HDR video needs HEVC.
 */
class SettingToggleTask(
    val enabled: Boolean,
    val settings: SettingsSnapshot,
    val repository: CameraSettingsRepository,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (SettingsStore.getSettingsStore(repository.context) as DataStore<Preferences>).edit {
            it[CameraSettingsRepository.HDR_VIDEO_KEY] = enabled
            if (enabled && !settings.videoHevc) {
                it[CameraSettingsRepository.VIDEO_HEVC_KEY] = true
            }
        }
    }
}
