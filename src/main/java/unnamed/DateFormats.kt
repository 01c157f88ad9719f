package unnamed

import java.time.format.DateTimeFormatter

/**
 * File names of saved captures: IMG_yyyyMMdd_HHmmss.jpg in the device zone, and burst frames that
 * share one prefix, IMG_yyyyMMdd_HHmmssSSS_BURST000_COVER.jpg, IMG_yyyyMMdd_HHmmssSSS_BURST001.jpg, ...
 */
object DateFormats {
    @JvmField
    val timestampFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")

    /** The DNG name of a capture taken at timestamp (ms): the JPEG's base name, IMG_yyyyMMdd_HHmmss.dng. */
    @JvmStatic
    fun formatDateTaken(timestamp: Long): String =
        "IMG_" + timestampFormatter.format(java.time.Instant.ofEpochMilli(timestamp).atZone(java.time.ZoneId.systemDefault())) + ".dng"

    // Group 1 is the prefix shared by every frame of one burst.
    @JvmField
    val burstNameRegex = Regex("(IMG_\\d{8}_\\d{9}_BURST)\\d{3,}(?:_COVER)?\\.jpg")

    /** The frame name from FileNames.frameName; frame index 0 is the burst cover and ends in _COVER.jpg. */
    @JvmStatic
    fun buildFileName(index: Int, timestamp: Long): String {
        val name = FileNames.frameName(index, timestamp)
        return if (index == 0) name.removeSuffix(".jpg") + "_COVER.jpg" else name
    }
}
