package unnamed

import java.io.File

/**
 * One frame waiting in the BurstQueue: the JPEG put aside at path, frame number index of the burst
 * key, taken at time. Recovered frames ask for a duplicate check, and a frame already marked as
 * failed ("_f") is discarded instead of being kept again.
 */
class BurstRequest(
    val path: File,
    val key: BurstKey,
    val index: Int,
    val time: Long,
    val checkDuplicate: Boolean,
    val discardOnFailure: Boolean,
)
