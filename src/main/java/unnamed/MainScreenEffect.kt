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

/**
 * One effect type for three jobs, selected by variant. The fields change meaning per variant, as
 * the secondary constructors map them.
 */
class MainScreenEffect private constructor(
    val variant: Int,
    val primary: Any?,
    val host: Any?,
    val secondary: Any?,
    val payload: Any?,
    val source: Any?,
    val busyState: Any?,
) {
    /**
     * Variant 1: payload holds the recomposer, source the block and busyState the clock.
     */
    constructor(recomposer: pt1, block: ot1, clock: n9) : this(1, null, null, null, recomposer, block, clock)

    /**
     * Variant 0: primary holds the context, host the snackbar host, secondary the format, payload
     * the action label and source the back stack.
     */
    constructor(
        context: Context,
        snackbarHostState: SnackbarHostState,
        format: String,
        actionLabel: String,
        backStack: BackStack,
        busy: MutableState<Boolean>,
    ) : this(0, context, snackbarHostState, format, actionLabel, backStack, busy)

    /**
     * Variant 2: primary holds the controller, payload the launcher and source the scope.
     */
    constructor(
        controller: CameraController,
        launcher: ((Intent) -> Unit)?,
        message: String,
        scope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        busy: MutableState<Boolean>,
    ) : this(2, controller, snackbarHostState, message, launcher, scope, busy)

    suspend fun invoke(scope: CoroutineScope) = when (variant) {
        0 -> showSnackbarFlow()
        1 -> runRecomposer(scope)
        else -> launchCamera()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun showSnackbarFlow() {
        val backStack = source as BackStack
        // Nothing is shown while busy.
        if ((busyState as MutableState<Boolean>).value) {
            return
        }
        val context = primary as Context
        val prefs = context.getSharedPreferences("WhatsNewPrefs", 0)
        var version: Any? = null
        // The notice is pending only when noticeVersionCode is 3. The key is removed before
        // showing, so it appears once even if the action is ignored.
        if (prefs.getInt("noticeVersionCode", 0) == 3) {
            with(prefs.edit()) {
                remove("noticeVersionCode")
                apply()
            }
            if (context.getSharedPreferences("WhatsNewPrefs", 0).getInt("seenVersionCode", 0) != 3) {
                val whatsNew = loadWhatsNew(context)
                if (whatsNew != null) {
                    version = whatsNew.versionName
                }
            }
        }
        // Still null if no notice is pending, seenVersionCode is already 3, or loadWhatsNew
        // returns null.
        if (version == null) {
            return
        }
        val result = (host as SnackbarHostState).showSnackbar(
            String.format(secondary as String, version),
            payload as String,
            duration = SnackbarDuration.Short,
        )
        if (result == SnackbarResult.ActionPerformed) {
            // Pops to the root entry and pushes three screens, so Back goes from What's New to
            // About, then Settings, then root.
            while (backStack.entries.size > 1) {
                backStack.removeAt(backStack.size - 1)
            }
            backStack.push(SettingsDestination)
            backStack.push(AboutDestination)
            backStack.push(WhatsNewDestination)
        }
    }

    private suspend fun runRecomposer(scope: CoroutineScope) {
        val recomposer = payload as pt1
        val job = scope.coroutineContext.job
        // Under the lock: a stored error is rethrown, a shut-down recomposer is rejected, and a
        // second concurrent run is refused. The job is then recorded as the running one.
        synchronized(recomposer.c) {
            val cause = recomposer.e
            if (cause != null) {
                throw cause
            }
            if ((recomposer.u.value as lt1) <= lt1.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.d != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.d = job
            if (recomposer.A() != null) {
                uy.a("called outside of runRecomposeAndApplyChanges")
            }
        }
        val observer = y(24.toByte())
        observer.e = recomposer
        ab2.b(ab2.a)
        synchronized(ab2.d) {
            ab2.i = ab2.i + observer
        }
        val handle = p2()
        handle.a = observer
        // Append this recomposer's info to the shared ordered set
        val info = recomposer.x
        // Lock-free update: the new set is built from a snapshot. If another thread swapped it
        // first, compareAndSet fails and the loop rebuilds. If info is already present, nothing is
        // written.
        do {
            val current = pt1.y.value as im1
            val links = current.f
            val updated = if (links.containsKey(info)) {
                current
            } else if (current.isEmpty()) {
                im1(info, info, links.c(info, x11(k3.H, k3.H)))
            } else {
                val last = current.e
                val lastLinks = links[last]!! as x11
                im1(current.d, info, links.c(last, x11(lastLinks.a, info)).c(info, x11(last, k3.H)))
            }
        } while (current !== updated && !pt1.y.compareAndSet(current, updated))
        try {
            val compositions = synchronized(recomposer.c) {
                recomposer.G()
            }
            for (index in 0 until compositions.size) {
                for (slot in (compositions[index] as ez).i.f) {
                    val holder = slot as? gt1
                    if (holder != null) {
                        holder.a?.a(holder, null)
                    }
                }
            }
            // coroutineScope returns only after every child the block launched has finished.
            coroutineScope {
                (source as ot1).invoke(this, busyState as n9)
            }
        } finally {
            // Runs on normal exit, failure or cancellation: unregisters the observer, releases the
            // running slot and removes info from the shared set.
            handle.a()
            synchronized(recomposer.c) {
                // Cleared only if this job still owns the slot.
                if (recomposer.d === job) {
                    recomposer.d = null
                }
                if (recomposer.A() != null) {
                    uy.a("called outside of runRecomposeAndApplyChanges")
                }
            }
            val registered = recomposer.x
            do {
                val current = pt1.y.value as im1
                val updated = current.b(registered)
            } while (current !== updated && !pt1.y.compareAndSet(current, updated))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun launchCamera() {
        val controller = primary as CameraController
        val application = controller.application
        val capture = controller.capture.value as? CapturedMedia
        // No intent when there is no capture or no saved result; the message is shown instead.
        val intent: Intent? = if (capture != null) {
            when (val saved = controller.savedResult.value as SavedResult?) {
                null -> null
                is MediaResult -> {
                    val exporter = application.mediaExporter
                    withContext(Dispatchers.IO) {
                        exporter.createShareIntent(capture.uri, saved.format, saved.enabled)
                    }
                }
                is FileResult -> {
                    val exporter = application.mediaExporter
                    withContext(Dispatchers.IO) {
                        exporter.createShareIntent(capture.uri, saved.file)
                    }
                }
            }
        } else {
            null
        }
        if (intent != null) {
            (payload as ((Intent) -> Unit)?)?.invoke(intent)
        } else {
            showSnackbarMessage(source as CoroutineScope, host as SnackbarHostState, secondary as String)
        }
        (busyState as MutableState<Boolean>).value = false
    }
}
