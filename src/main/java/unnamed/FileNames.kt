package unnamed

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object FileNames {
    private val stamp = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmssSSS")

    /**
     * MediaStore display name of frame index of the burst started at timestamp (ms), e.g.
     * IMG_20240102_030405678_BURST007.jpg. All frames of a burst share the part before the number.
     */
    fun frameName(index: Int, timestamp: Long): String =
        "IMG_" + stamp.format(Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault())) +
            "_BURST" + index.toString().padStart(3, '0') + ".jpg"
}
