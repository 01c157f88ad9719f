package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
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
        // The edit is ActionContinuation's: label 9 the aspect, 10 the grid, 11 motion photo, 13 the focus.
        val label: Byte = when (kind.toInt()) {
            10 -> 9
            11 -> 10
            12 -> 11
            else -> 13
        }
        @Suppress("UNCHECKED_CAST")
        store.edit(ActionContinuation(value, null, label) as suspend (MutablePreferences) -> Unit)
    }
}
