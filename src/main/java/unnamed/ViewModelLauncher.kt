package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kinds 0 (the media store changes) and 13 (the screen starts): reload the gallery cover. Kind 9,
 * the PRO reset (DispatchTask's default kind): the five PRO values go back to auto, stored as
 * their sentinels by ActionContinuation label 12.
 */
class ViewModelLauncher(val viewModel: CameraViewModel, completion: Continuation<*>?, val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 9) {
            @Suppress("UNCHECKED_CAST")
            val store = SettingsStore.getSettingsStore(viewModel.app) as DataStore<Preferences>
            @Suppress("UNCHECKED_CAST")
            store.edit(ActionContinuation(TextStyleValues(null, null, 0, null, null), null, 12) as suspend (MutablePreferences) -> Unit)
            return
        }
        viewModel.reloadGallery()
    }
}
