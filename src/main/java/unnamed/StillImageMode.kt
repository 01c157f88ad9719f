package unnamed

/** A still-image camera launch (secure lock-screen camera): photo mode on the first rear camera. */
data object StillImageMode : LaunchMode
