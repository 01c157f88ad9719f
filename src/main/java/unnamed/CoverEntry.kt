package unnamed

import android.graphics.Bitmap
import android.net.Uri

/**
 * The gallery cover: the newest capture (or its burst cover), its thumbnail and the number of
 * images in its burst group (0 when it has none).
 */
data class CoverEntry(
    @JvmField val uri: Uri,
    @JvmField val mimeType: String,
    @JvmField val bitmap: Bitmap?,
    @JvmField val imageCount: Int
)
