package unnamed

/** State of a running (or just failed) video recording, as the engine state's recording. */
interface RecordingState
