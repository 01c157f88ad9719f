package unnamed

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Kind 28 produces the settings store's file, datastore/settings.preferences_pb under the
 * application's files directory.
 */
class SettingsInit(val kind: Byte) : () -> File {
    lateinit var context: Context
    lateinit var holder: LazyValueHolder

    override fun invoke(): File = context.preferencesDataStoreFile("settings")
}
