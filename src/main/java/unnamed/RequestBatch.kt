/*
 * Drives a list of pending suspended requests together. processRequests hands every handler the
 * same rectangle. cancelAll cancels each continuation and requires the list to end up empty.
 * completeAll resumes each one and then clears the list. requests must be assigned before any of
 * these is called.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

class RequestBatch {
    lateinit var requests: RequestList

    suspend fun processRequests(rect: Rect2) {
        val arr = requests
        val items = arr.items
        // The size is read once, so handlers added during the loop are not called.
        val size = arr.size
        for (i in 0 until size) {
            (items[i] as RequestHandler).handle { rect }
        }
    }

    fun cancelAll(e: CancellationException) {
        val arr = requests
        val size = arr.size
        // Copy first: cancelling a continuation may remove it from the list
        val continuations = Array(size) { (arr.items[it] as PendingRequest).continuation }
        for (i in 0 until size) {
            continuations[i].cancel(e)
        }
        // Cancelling is expected to remove each entry; anything still present afterwards is
        // treated as an error.
        if (arr.size != 0) {
            throw IllegalStateException("uncancelled requests present")
        }
    }

    fun completeAll() {
        val arr = requests
        for (i in 0 until arr.size) {
            (arr.items[i] as PendingRequest).continuation.resume(Unit)
        }
        // The list is cleared only after every continuation has resumed.
        arr.clear()
    }
}
