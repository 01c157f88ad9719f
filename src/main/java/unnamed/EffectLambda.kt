package unnamed

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Effect blocks run by LaunchedEffect or launch; [kind] picks the body. Kind 2 turns the location
 * setting on once its permission is granted. Kind 15 keeps the screen on while [second] is true.
 * Kind 16 switches the window to the HDR colour mode while [second] is true.
 */
class EffectLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    constructor(first: Any?, completion: Continuation<*>?, kind: Byte) : this(first, null, completion, kind)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { run() }
        @Suppress("UNCHECKED_CAST")
        return (block as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, completion)
    }

    private suspend fun run() {
        when (kind.toInt()) {
            2 -> {
                val repository = first as CameraSettingsRepository
                @Suppress("UNCHECKED_CAST")
                val store = SettingsStore.getSettingsStore(repository.context) as DataStore<Preferences>
                store.edit {
                    it[CameraSettingsRepository.LOCATION_KEY] = true
                }
            }
            15 -> (first as View).keepScreenOn = second as Boolean
            16 -> (first as Activity).window.colorMode =
                if (second as Boolean) ActivityInfo.COLOR_MODE_HDR else ActivityInfo.COLOR_MODE_DEFAULT
        }
    }
}
