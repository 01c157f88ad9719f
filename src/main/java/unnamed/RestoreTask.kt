/*
 * Writes a saved set of text-style values back into the settings DataStore. invoke gets the app's
 * store and runs a single edit whose body is an ActionContinuation with label 12 carrying those
 * values.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/** The Undo of a PRO reset (BurstTask kind 7): ActionContinuation label 12 stores [values] again. */
class RestoreTask(val viewModel: CameraViewModel, val values: TextStyleValues) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val store = SettingsStore.getSettingsStore(viewModel.app) as DataStore<Preferences>
        // edit applies the body as one transaction and suspends until the write completes.
        @Suppress("UNCHECKED_CAST")
        store.edit(ActionContinuation(values, null, 12) as suspend (MutablePreferences) -> Unit)
    }
}
