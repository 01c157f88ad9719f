package unnamed

/** What's new, opened from About. */
data object WhatsNewDestination
