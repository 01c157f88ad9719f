/*
 * Queues burst frames, saves each through CoverImageStore and keeps per-burst counts in a
 * ResultWindow keyed by burst id. enqueue records a frame and sends on signal. process reads,
 * saves and counts one frame. When a burst is closed and every queued frame is processed,
 * cleanUpBurst sets the final cover and drops the burst's state. The queue, the states map and
 * counter updates are guarded by synchronized(queue).
 */
package unnamed

import android.net.Uri
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

class BurstQueue {
    lateinit var mediaSaver: CoverImageStore
    lateinit var burstScope: CoroutineScope
    lateinit var queue: ArrayDeque<BurstRequest>
    lateinit var states: HashMap<String, ResultWindow>
    lateinit var signal: Channel<Unit>
    lateinit var pendingCount: MutableStateFlow<Int>
    lateinit var progress: StateFlow<Int>
    lateinit var burstDir: File

    /**
     * The compare-and-set loop keeps concurrent increments of pendingCount from being lost.
     * Example: with frames 1 and 2 waiting, enqueuing frame 0 gives the order 0, 1, 2.
     */
    fun enqueue(request: BurstRequest) {
        var current: Int
        do {
            current = pendingCount.value
        } while (!pendingCount.compareAndSet(current, current + 1))
        synchronized(queue) {
            val info = states.getOrPut(request.key.id) { ResultWindow() }
            info.queued++
            // Frame 0 jumps ahead of everything already waiting
            if (request.index == 0) queue.addFirst(request) else queue.addLast(request)
        }
        signal.trySend(Unit)
    }

    suspend fun process(request: BurstRequest) {
        val info = synchronized(queue) { states.getOrPut(request.key.id) { ResultWindow() } }
        // The first successfully saved frame becomes the burst cover
        val isFirst = !info.refreshAll && info.coverUri == null
        val data = runCatching { request.path.readBytes() }.getOrNull()

        val saved: Uri? = if (data == null) null else {
            var skip = false
            // DuplicateCheck runs on the IO dispatcher; a frame whose generated name already
            // exists is deleted and not saved.
            if (request.checkDuplicate) {
                val fileName = FileNames.frameName(request.index, request.key.timestamp)
                val exists = withContext(Dispatchers.IO, DuplicateCheck(mediaSaver, fileName))
                if (exists) {
                    request.path.delete()
                    skip = true
                }
            }
            if (skip) null else mediaSaver.saveJpegImage(data, request.time, request.key, request.index, isFirst)
        }

        // Duplicates were deleted already, so the exists test skips them. Read failures,
        // successful saves and discardOnFailure requests go to the delete branch.
        if (saved == null && data != null && !request.discardOnFailure) {
            // Keep the unsaved frame around, marked as failed
            if (request.path.exists()) {
                val n = request.path.name.removeSuffix(".jpg") + "_f.jpg"
                request.path.renameTo(File(burstDir, n))
            }
        } else {
            request.path.delete()
        }

        val fin: Boolean
        synchronized(queue) {
            // processed counts every attempt, saved or not, so a burst still finishes when frames
            // fail.
            val processed = ++info.processed
            if (saved != null) {
                info.saved++
                if (isFirst) info.coverUri = saved
            }
            fin = info.closed && processed >= info.queued
        }

        val ref = info.coverUri
        if (saved != null && ref != null) {
            val count = info.saved
            // For example, 23 saved frames push the cover index at 10, 20 and, on the final frame,
            // 23.
            if (count % 10 == 0 || fin) mediaSaver.setCoverIndex(ref, count)
        }
        if (fin) cleanUpBurst(request.key)
    }

    /**
     * Reached from the last process call and from BurstTask kind 8. It returns unless the burst is
     * closed with all queued frames processed, and removing the state makes later calls stop at
     * the first check.
     */
    suspend fun cleanUpBurst(key: BurstKey) {
        val info = synchronized(queue) { states[key.id] } ?: return
        val validInfo = synchronized(queue) { info.closed && info.processed >= info.queued }
        if (!validInfo) return

        if (info.refreshAll) mediaSaver.reloadCovers()
        else info.coverUri?.let { mediaSaver.setCoverIndex(it, info.saved) }

        synchronized(queue) { states.remove(key.id) }

        // The marker file stays while frames of this burst are still left on disk
        val has = burstDir.listFiles()?.any { it.name.startsWith(key.id + "_") } ?: false
        if (!has) File(burstDir, "${key.id}.burst").delete()
    }
}
