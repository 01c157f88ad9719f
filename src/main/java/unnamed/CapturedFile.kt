package unnamed

import java.io.File

/** A capture kept in a file until the user accepts or discards it. */
data class CapturedFile(val file: File) : SavedResult
