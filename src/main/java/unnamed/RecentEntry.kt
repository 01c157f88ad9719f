package unnamed

import android.net.Uri

/** One capture recorded by CoverImageStore; date is the capture time in ms. */
data class RecentEntry(
    @JvmField val uri: Uri,
    @JvmField val mimeType: String,
    @JvmField val date: Long
)
