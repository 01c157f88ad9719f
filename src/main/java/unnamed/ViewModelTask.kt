package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a setting changed from the viewfinder; [kind] picks it: 10 the aspect ratio, 11 the grid,
 * 12 the motion photo mode, 13 the manual focus in diopters (null, stored as -1, returns to
 * autofocus). Enums are stored by name.
 */
class ViewModelTask(val viewModel: CameraViewModel, val value: Any?, completion: Continuation<*>?, val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val store = SettingsStore.getSettingsStore(viewModel.app) as DataStore<Preferences>
        store.edit {
            when (kind.toInt()) {
                10 -> it[CameraSettingsRepository.ASPECT_KEY] = (value as AspectRatio).name
                11 -> it[CameraSettingsRepository.GRID_KEY] = (value as GridType).name
                12 -> it[CameraSettingsRepository.MOTION_PHOTO_KEY] = (value as MotionPhotoMode).name
                else -> it[CameraSettingsRepository.PRO_FOCUS_KEY] = (value as Double?)?.toFloat() ?: -1f
            }
        }
    }
}
