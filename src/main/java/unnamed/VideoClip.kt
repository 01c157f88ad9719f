package unnamed

/** A recorded clip waiting to be handed on. */
class VideoClip
