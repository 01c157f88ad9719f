package unnamed

/** Counts analysed preview frames. */
class FrameCounter {
    @Volatile var count = 0L
}
