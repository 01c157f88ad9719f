package unnamed

/** The settings screen. */
data object SettingsDestination
