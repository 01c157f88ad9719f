/*
 * Saves camera JPEGs to MediaStore under DCIM/Camera and tracks them in two state flows: a
 * recent-entries list and a cover entry holding a thumbnail and a burst-group count. Saves go
 * through writeJpeg, which inserts a pending row, writes the bytes and publishes the row; each
 * saved Uri is then appended to the recent list. fetchCovers rebuilds that list from the newest
 * camera images. reloadCovers takes the last recent entry, finds its burst group with
 * queryCoverInfo and publishes the cover state. Every lateinit field, context first, must be
 * assigned before any method runs.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class CoverImageStore {

    /**
     * resolver reads this on every access, so no query or write can happen before it is set.
     */
    lateinit var context: Context

    // ── 状态持有 ──

    lateinit var coverState: MutableStateFlow<CoverEntry?>
    lateinit var cover: StateFlow<CoverEntry?>

    /**
     * Cover uri and mime type from the latest burst lookup, written only by reloadCovers and by
     * video saves; null when that lookup fails. Volatile because the writes happen on the IO
     * dispatcher.
     */
    @Volatile
    @JvmField
    var lastCoverResult: Pair<Uri, String>? = null

    /**
     * Ordered oldest to newest; reloadCovers treats the last element as the latest capture.
     */
    lateinit var recentEntriesState: MutableStateFlow<List<RecentEntry>>
    lateinit var recentEntries: StateFlow<List<RecentEntry>>

    @Volatile
    @JvmField
    var lastLoadTime: Long = 0

    lateinit var loadJob: Mutex

    // ── ContentResolver 快捷访问 ──

    val resolver: ContentResolver get() = context.contentResolver

    /**
     * 查询给定 URI 所属的相机 cover 组。
     * 返回 (coverUri, totalInGroup)
     *   coverUri = 以 "_COVER.jpg" 结尾的图片 URI（如果没有则返回自身）
     *   totalInGroup = 同一前缀组内的图片总数
     */
    fun queryCoverInfo(uri: Uri): Pair<Uri, Int>? {
        // Any exception from the resolver or the regex makes the whole lookup return null instead
        // of propagating.
        return runCatching {
            val displayName = resolver.query(uri, arrayOf(MediaStore.Images.Media.DISPLAY_NAME), null, null)
                ?.use { c -> if (c.moveToFirst()) c.getString(0) else null } ?: return null

            // Only a name matching burstNameRegex belongs to a group, and its first capture group
            // is the prefix the group shares; a non-matching name gives null.
            val prefix = DateFormats.burstNameRegex.matchEntire(displayName)
                ?.groupValues?.get(1) ?: return null

            val volume = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            val queryArgs = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION,
                    "${MediaStore.Images.Media.RELATIVE_PATH} = ? AND ${MediaStore.Images.Media.DISPLAY_NAME} LIKE ?")
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                    arrayOf("DCIM/Camera/", "$prefix%"))
                // Trashed items are excluded, so they are neither counted nor picked as the cover.
                putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_EXCLUDE)
            }

            // total counts every group member, including the cover file and the queried image
            // itself.
            var total = 0
            var coverUri: Uri? = null
            // A null cursor returns null from the whole function, not a zero count.
            resolver.query(volume, arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME), queryArgs, null)
                ?.use { c ->
                    while (c.moveToNext()) {
                        val name = c.getString(1)
                        // LIKE "prefix%" also admits names whose own prefix only starts with this
                        // one, so each name is matched again and counted only on an exact prefix
                        // match.
                        val p = DateFormats.burstNameRegex.matchEntire(name)?.groupValues?.get(1)
                        if (p == prefix) {
                            total++
                            if (name.endsWith("_COVER.jpg")) {
                                // If several names end with _COVER.jpg, the last row read wins.
                                coverUri = ContentUris.withAppendedId(volume, c.getLong(0))
                            }
                        }
                    }
                } ?: return null
            (coverUri ?: uri) to total
        }.getOrNull()
    }

    /**
     * 根据最近一条记录重新加载 cover 及其缩略图。
     */
    suspend fun reloadCovers() {
        withContext(Dispatchers.IO) {
            // An empty recent list leaves both the cover state and lastCoverResult untouched.
            val latest = recentEntriesState.value.lastOrNull() ?: return@withContext
            val info = queryCoverInfo(latest.uri)
            // A failed lookup clears lastCoverResult, while the cover below still falls back to
            // the entry's own uri with a count of 0.
            lastCoverResult = info?.let { it.first to latest.mimeType }
            val coverUri = info?.first ?: latest.uri
            // The thumbnail loads here on IO; if it fails, the entry holds a null bitmap and no
            // error is raised.
            coverState.value = CoverEntry(coverUri, latest.mimeType, loadThumbnail(coverUri), info?.second ?: 0)
        }
    }

    /**
     * Query errors come back as a failure Result and are not thrown.
     */
    suspend fun fetchCovers(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val limit = 20
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.DATE_ADDED
            )

            val queryArgs = Bundle().apply {
                putString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION,
                    "${MediaStore.Images.Media.RELATIVE_PATH} = ?")
                putStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                    arrayOf("DCIM/Camera/"))
                putStringArray(android.content.ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(MediaStore.Images.Media.DATE_ADDED))
                putInt(android.content.ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    android.content.ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                // Returns at most 20 rows per call, newest first.
                putInt(android.content.ContentResolver.QUERY_ARG_LIMIT, limit)
                putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_EXCLUDE)
            }

            resolver.query(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), projection, queryArgs, null)
                ?.use { cursor ->
                    val idCol = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                    val mimeCol = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)
                    val timeCol = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                    // Read from the oldest row up, so the newest ends last, as saves append them;
                    // a row already in the list moves to its place instead of being added twice.
                    if (cursor.moveToLast()) do {
                        val uri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                            cursor.getLong(idCol)
                        )
                        // Worked case: list [A, B, C] and rows newest first A, C. C is read first
                        // and gives [A, B, C], then A gives [B, C, A].
                        recentEntriesState.update { it.filter { entry -> entry.uri != uri } }
                        addRecentEntry(uri, cursor.getString(mimeCol), cursor.getLong(timeCol))
                    } while (cursor.moveToPrevious())
                }
            // A null or empty cursor still yields success and leaves the list unchanged.
            Unit
        }
    }

    suspend fun saveJpegImage(
        jpegBytes: ByteArray,
        timestamp: Long,
        options: BurstKey,
        currentCount: Int,
        isVideo: Boolean
    ): Uri? {
        // fileName and nameProvider build the same name from currentCount and options.timestamp;
        // the provider sets it again when the row is published.
        val fileName = DateFormats.buildFileName(currentCount, options.timestamp)
        val aspectRatio = options.size
        // options.flag becomes writeJpeg's mirror argument, and options.size its crop size.
        val isIO = options.flag
        val nameProvider = { DateFormats.buildFileName(currentCount, options.timestamp) }
        // Every frame carries its burst's id in the XMP; a frame the writer can't parse is saved as it is.
        val burstXmp = TaggedLambda(18.toByte()).also { it.argument = "GCamera:BurstID=\"${options.id}\"" }
        val tagged = runCatching { MotionPhotoTools.insertXmp(jpegBytes, null, false, burstXmp) }.getOrNull() ?: jpegBytes
        // writeJpeg returns null on failure, so this method then returns null and adds nothing to
        // the recent list.
        val uri = withContext(Dispatchers.IO) {
            writeJpeg(
                aspectRatio,
                isIO,
                tagged,
                this@CoverImageStore,
                null,
                fileName,
                timestamp,
                nameProvider
            )
        } ?: return null

        // Both branches add the entry. Only the video branch also runs queryCoverInfo on IO,
        // storing the group's cover uri with the jpeg type, or null if the lookup fails.
        return if (!isVideo) {
            addRecentEntry(uri, "image/jpeg", timestamp)
            uri
        } else {
            withContext(Dispatchers.IO) {
                addRecentEntry(uri, "image/jpeg", timestamp)
                lastCoverResult = queryCoverInfo(uri)?.let { it.first to "image/jpeg" }
            }
            uri
        }
    }

    // ======================================================
    // 写入相机专用 JPEG
    // ======================================================

    suspend fun saveCameraJpeg(
        jpegBytes: ByteArray,
        timestamp: Long,
        aspectRatio: Size2?,
        isIO: Boolean,
        cameraModel: Long?
    ): Uri? {
        // The name uses the device's default time zone, so the same timestamp can give different
        // names in different zones.
        val zdt = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault())
        val fileName = "IMG_${DateFormats.timestampFormatter.format(zdt)}.jpg"
        // cameraModel fills writeJpeg's exposure-time slot and is written to EXIF when non-null;
        // with no nameProvider, the name stays unchanged on publish.
        val uri = withContext(Dispatchers.IO) {
            writeJpeg(
                aspectRatio, isIO, jpegBytes, this@CoverImageStore,
                cameraModel, fileName, timestamp, null
            )
        } ?: return null
        withContext(Dispatchers.IO) { addRecentEntry(uri, "image/jpeg", timestamp) }
        return uri
    }

    fun loadThumbnail(uri: Uri): Bitmap? {
        return runCatching {
            // Asks for a 192x192 thumbnail; any failure gives null.
            resolver.loadThumbnail(uri, Size(192, 192), null)
        }.getOrNull()
    }

    // 最多保留最近 1000 条记录
    fun addRecentEntry(uri: Uri, mimeType: String, date: Long) {
        // The new entry goes on the end and takeLast drops from the front, so a full list of 1000
        // plus one keeps entries 2 to 1001. update retries on contention, so concurrent adds are
        // not lost.
        recentEntriesState.update {
            (it + RecentEntry(uri, mimeType, date)).takeLast(1000)
        }
    }

    fun setCoverIndex(uri: Uri, index: Int) {
        coverState.update {
            // Writes index into imageCount only while the current cover has this uri; a null cover
            // or a different uri is kept, so a call made after the cover has changed has no
            // effect.
            if (it?.uri == uri) it.copy(imageCount = index) else it
        }
    }
    // ======================================================
    // 地理标记写入
    // ======================================================

    suspend fun writeGeoTag(uri: Uri, location: Location): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // A null descriptor skips the write but still returns success; ExifInterface rewrites
            // the file in place through the rw descriptor.
            resolver.openFileDescriptor(uri, "rw")?.use { pfd ->
                val exif = ExifInterface(pfd.fileDescriptor)
                exif.setGpsInfo(location)
                exif.saveAttributes()
            }
            Unit
        }
    }

    // ======================================================
    // 基础 EXIF 写入
    // ======================================================

    suspend fun escribirExifBase(uri: Uri, data: Any): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            resolver.openFileDescriptor(uri, "rw")?.use { pfd ->
                val exif = ExifInterface(pfd.fileDescriptor)
                // Stores data.toString() as the EXIF user comment, replacing any earlier one;
                // failures come back as a failure Result.
                exif.setAttribute(ExifInterface.TAG_USER_COMMENT, data.toString())
                exif.saveAttributes()
            }
            Unit
        }
    }

}

/**
 * Inserts a pending JPEG into MediaStore Images (external_primary, DCIM/Camera), writes it and
 * then publishes it. With a crop size or mirroring the bytes are re-encoded first and the source
 * EXIF is copied over; a non-null exposure time (ns) is written into EXIF as well. nameProvider,
 * when given, names the item again as it is published. Any failure removes the row and returns
 * null.
 */
internal fun writeJpeg(
    cropSize: Size2?,
    mirror: Boolean,
    jpegBytes: ByteArray,
    store: CoverImageStore,
    exposureNanos: Long?,
    fileName: String,
    timestamp: Long,
    nameProvider: (() -> String)?
): Uri? {
    // This runs outside the runCatching blocks below, so an exception from it reaches the caller
    // and no row is inserted.
    val cropped = if (cropSize != null || mirror) ExifWriter.cropBitmap(jpegBytes, cropSize, mirror) else null
    val resolver = store.resolver
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera")
        put(MediaStore.Images.Media.DATE_TAKEN, timestamp)
        // IS_PENDING 1 hides the item from other apps until the final update sets it to 0.
        put(MediaStore.Images.Media.IS_PENDING, 1)
    }
    val uri = runCatching {
        // Inserted on VOLUME_EXTERNAL_PRIMARY, while the queries in CoverImageStore read
        // VOLUME_EXTERNAL.
        resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values)
    }.getOrNull() ?: return null
    return runCatching {
        (resolver.openOutputStream(uri, "w") ?: throw java.io.IOException("No output")).use {
            // When cropped bytes exist, they replace the original bytes entirely.
            it.write(cropped?.data ?: jpegBytes)
        }
        // The file is reopened rw only when there are EXIF tags to change.
        if (cropped != null || exposureNanos != null) {
            resolver.openFileDescriptor(uri, "rw")?.use { pfd ->
                if (cropped != null) ExifWriter.copyExifTags(jpegBytes, pfd, cropped.size)
                if (exposureNanos != null) ExifWriter.writeExposureTime(pfd, exposureNanos)
            }
        }
        val publish = ContentValues().apply {
            put(MediaStore.Images.Media.IS_PENDING, 0)
            if (nameProvider != null) put(MediaStore.Images.Media.DISPLAY_NAME, nameProvider())
        }
        // A single update clears IS_PENDING and, when nameProvider is given, sets the display name
        // again.
        resolver.update(uri, publish, null, null)
        uri
    }.getOrElse {
        // Removes the pending row so no half-written item remains; a failing delete is ignored and
        // null is still returned.
        runCatching { resolver.delete(uri, null, null) }
        null
    }
}
