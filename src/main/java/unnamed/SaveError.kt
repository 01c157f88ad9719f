package unnamed

/** The recording could not be saved. */
class SaveError : RecordingState
