package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keyed on the reportable failure's message: a non-null message opens the error dialog (title
 * [title], button [confirm]); null closes it.
 */
class ErrorDialogEffect(
    val message: String?,
    val runner: MutexRunner,
    val title: String,
    val confirm: String,
    val dialog: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.value = message?.let { DialogRequest(title, it, confirm) }
    }
}
