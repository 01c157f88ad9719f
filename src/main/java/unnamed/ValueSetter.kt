package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores an int setting; [kind] picks it: 0 the PRO exposure compensation, 1 the video frame rate picked on the viewfinder. */
class ValueSetter(val viewModel: CameraViewModel, val value: Int, completion: Continuation<*>?, val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val store = SettingsStore.getSettingsStore(viewModel.app) as DataStore<Preferences>
        store.edit { it[if (kind.toInt() == 0) CameraSettingsRepository.PRO_EV_KEY else CameraSettingsRepository.VIDEO_FPS_KEY] = value }
    }
}
