package unnamed

/** About, opened from settings. */
data object AboutDestination
