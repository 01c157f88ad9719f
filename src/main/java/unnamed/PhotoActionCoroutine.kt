/*
 * Loads backup info from a uri on the IO dispatcher while a loading flag is raised, then reports
 * the outcome in a snackbar. A failure replaces any current snackbar with a short error. A success
 * shows a message with an action that sets lastResult when taken. Each message HTML-escapes the
 * result text, inserts it into a format, and converts the HTML back to plain text.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sh.hnet.camera.CameraApplication

class PhotoActionCoroutine(
    val application: CameraApplication,
    val uri: Uri,
    val snackbarHost: SnackbarHostState,
    val successFormat: String,
    val navigator: CoroutineScope,
    val errorFormat: String,
    val tag: String,
    val loading: FocusStateFlow,
    val lastResult: FocusStateFlow,
) {
    /**
     * This job raises the loading flag. It is cancelled once loading finishes, so if it has not
     * run yet it cannot set the flag after the flag is cleared.
     */
    private var loadJob: Job? = null

    suspend fun run(scope: CoroutineScope) {
        loadJob = scope.launch {
            loading.value = true
        }
        val repo = application.backupLoader
        val backupResult = withContext(Dispatchers.IO) { repo.loadBackupInfo(uri) }
        loadJob?.cancel()
        loading.value = false
        when (backupResult) {
            is BackupResult.Failure -> {
                // The current snackbar is dismissed first, so the error appears without waiting
                // for it.
                snackbarHost.currentSnackbarData?.dismiss()
                // Example: the text "a<b" is encoded to "a&lt;b", placed in the format, and then
                // turned back to "a<b" by fromHtml, so only markup in the format itself is
                // interpreted.
                val message = AnnotatedString.fromHtml(errorFormat.format(TextUtils.htmlEncode(backupResult.message))).text
                snackbarHost.showSnackbar(message, duration = SnackbarDuration.Short)
            }
            is BackupResult.Success -> {
                val message = AnnotatedString.fromHtml(successFormat.format(TextUtils.htmlEncode(backupResult.message))).text
                // The snackbar is launched on the navigator scope, so run returns without waiting
                // for it; the callback fires only when the action is taken.
                navigator.showSnackbar(snackbarHost, message, backupResult.action, tag) {
                    lastResult.value = true
                }
            }
        }
    }
}

/**
 * This alias lets a plain MutableState<Boolean> serve as the loading and result flags.
 */
typealias FocusStateFlow = MutableState<Boolean>

/**
 * Shows [message] on [host] from a new coroutine, with [actionLabel] as its action (BurstTask kind 2);
 * [onAction] gets the message and [tag] when the action is taken.
 */
fun CoroutineScope.showSnackbar(host: SnackbarHostState, message: String, actionLabel: String?, tag: String, onAction: (Pair<String, String>) -> Unit): Job =
    launch { BurstTask(host, message, actionLabel, onAction, tag, 2.toByte()).invoke(this) }
