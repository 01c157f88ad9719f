/*
 * Asks MediaStore's external images for a row whose relative path is DCIM/Camera/ and whose
 * display name equals fileName, fetching only the _ID column.
 */
package unnamed

import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope

/** Tells whether DCIM/Camera/ already holds an image named fileName. */
class DuplicateCheck(val mediaSaver: CoverImageStore, val fileName: String) : suspend (CoroutineScope) -> Boolean {
    /**
     * A null cursor counts as no match, and use closes the cursor once its row count has been
     * read.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        mediaSaver.resolver.query(
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
            arrayOf(MediaStore.Images.Media._ID),
            "${MediaStore.Images.Media.RELATIVE_PATH} = ? AND ${MediaStore.Images.Media.DISPLAY_NAME} = ?",
            arrayOf("DCIM/Camera/", fileName),
            null,
        )?.use { it.count > 0 } ?: false
}
