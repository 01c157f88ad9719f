package unnamed

/**
 * One burst: its start time in milliseconds, the id that prefixes its files in the burst
 * directory, the frame size (null when unknown) and the flag kept in its header file.
 */
class BurstKey(val timestamp: Long, val id: String, val size: Size2?, val flag: Boolean)
