package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sh.hnet.camera.CameraApplication

/**
 * Kind 0: restores a settings backup. Every setting is stored, a value the backup leaves out as its
 * default (unset pro values as the sentinels 0, and -1 for focus); then [onDone] runs and [message]
 * is shown on [snackbar].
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
        @Suppress("UNCHECKED_CAST")
        val store = SettingsStore.getSettingsStore(application) as DataStore<Preferences>
        // ActionContinuation label 8 writes every key of the settings.
        val settings = application.settingsRepository.fromBackup(backup.settings)
        @Suppress("UNCHECKED_CAST")
        store.edit(ActionContinuation(settings, null, 8) as suspend (MutablePreferences) -> Unit)
        onDone.invoke()
        snackbar.show(message)
    }
}
