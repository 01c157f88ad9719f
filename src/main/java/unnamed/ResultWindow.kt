package unnamed

import android.net.Uri

/**
 * Progress of one burst in the BurstQueue, guarded by the queue's lock. The burst is finished once
 * it is closed and processed has caught up with queued.
 */
class ResultWindow {
    var queued: Int = 0
    var processed: Int = 0
    var saved: Int = 0
    var closed: Boolean = false
    // Set for a burst recovered after a restart: its cover may already exist, so covers are
    // reloaded instead of a new one being chosen.
    var refreshAll: Boolean = false
    var coverUri: Uri? = null
}
