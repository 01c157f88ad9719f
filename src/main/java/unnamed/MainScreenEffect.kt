/*
 * Acts as a suspend lambda over a CoroutineScope with two behaviours picked by variant. Variant 0
 * shows a one-time what's-new snackbar and, if its action is taken, rebuilds the back stack. The
 * other variant builds a share intent for a pending external capture and hands it to the launcher,
 * or shows a message when there is no intent. Both read the same untyped fields, cast back per
 * variant. They share the busy flag: variant 0 returns early while it is true, and the camera path
 * clears it when done.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class MainScreenEffect private constructor(
    val variant: Int,
    val primary: Any?,
    val host: Any?,
    val secondary: Any?,
    val payload: Any?,
    val source: Any?,
    val busyState: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Stores context in primary, snackbarHostState in host, format in secondary, actionLabel in
     * payload, backStack in source and busy in busyState.
     */
    constructor(
        context: Context,
        snackbarHostState: MutexRunner,
        format: String,
        actionLabel: String,
        backStack: BackStack,
        busy: MutableState<Boolean>,
    ) : this(0, context, snackbarHostState, format, actionLabel, backStack, busy)

    /**
     * Stores controller in primary, snackbarHostState in host, message in secondary, launcher in
     * payload, scope in source and busy in busyState; completion is not stored.
     */
    constructor(
        controller: CameraViewModel,
        launcher: ((Intent) -> Unit)?,
        message: String,
        scope: CoroutineScope,
        snackbarHostState: MutexRunner,
        busy: MutableState<Boolean>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(2, controller, snackbarHostState, message, launcher, scope, busy)

    /**
     * Any variant other than 0 takes the camera path.
     */
    override suspend fun invoke(scope: CoroutineScope) = when (variant) {
        0 -> showSnackbarFlow()
        else -> launchCamera()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun showSnackbarFlow() {
        val backStack = source as BackStack
        if ((busyState as MutableState<Boolean>).value) {
            return
        }
        val context = primary as Context
        val prefs = context.getSharedPreferences("WhatsNewPrefs", 0)
        var version: Any? = null
        // The key is removed before anything is shown, so this branch runs at most once per stored
        // value of 3. The notice is also skipped when seenVersionCode already equals 3.
        if (prefs.getInt("noticeVersionCode", 0) == 3) {
            with(prefs.edit()) {
                remove("noticeVersionCode")
                apply()
            }
            if (context.getSharedPreferences("WhatsNewPrefs", 0).getInt("seenVersionCode", 0) != 3) {
                // A null result leaves version null, which ends the flow below without a snackbar.
                val whatsNew = loadWhatsNew(context)
                if (whatsNew != null) {
                    version = whatsNew.versionName
                }
            }
        }
        if (version == null) {
            return
        }
        // The version fills the format, so "Updated to %s" with version x gives "Updated to x";
        // payload is the action label.
        val result = (host as MutexRunner).show(
            String.format(secondary as String, version),
            payload as String,
        )
        // Only a result of true counts as the action being taken.
        if (result == true) {
            // This pops down to the single root entry, then pushes three destinations, so pressing
            // back walks What's New, About, Settings and then the root.
            while (backStack.entries.size > 1) {
                backStack.removeAt(backStack.size - 1)
            }
            backStack.push(SettingsDestination)
            backStack.push(AboutDestination)
            backStack.push(WhatsNewDestination)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun launchCamera() {
        val controller = primary as CameraViewModel
        val application = controller.app
        // Only an ExternalCaptureMode launch yields an intent. Any other mode, no pending capture,
        // or a capture of another type leaves intent null.
        val capture = controller.launchMode.value as? ExternalCaptureMode
        val intent: Intent? = if (capture != null) {
            when (val saved = controller.pendingCapture.value) {
                null -> null
                is CapturePreview -> {
                    val exporter = application.mediaExporter
                    // The export runs on the IO dispatcher; a preview passes its frame and
                    // mirroring flag, while a cached file passes only the file.
                    withContext(Dispatchers.IO) {
                        exporter.createShareIntent(capture.outputUri, saved.frame, saved.mirrored)
                    }
                }
                is CacheFileHolder -> {
                    val exporter = application.mediaExporter
                    withContext(Dispatchers.IO) {
                        exporter.createShareIntent(capture.outputUri, saved.file)
                    }
                }
                else -> null
            }
        } else {
            null
        }
        // With an intent, the launcher receives it if one was given. Otherwise the message is
        // shown from a new coroutine on the stored scope, so this function does not wait for the
        // snackbar. In both cases busy is cleared afterwards.
        if (intent != null) {
            (payload as ((Intent) -> Unit)?)?.invoke(intent)
        } else {
            (source as CoroutineScope).launch { (host as MutexRunner).show(secondary as String) }
        }
        (busyState as MutableState<Boolean>).value = false
    }
}
