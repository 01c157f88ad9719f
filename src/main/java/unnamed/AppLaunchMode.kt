package unnamed

/**
 * A launch of the app itself. shortcut is null when no mode was asked for; launches differs for
 * every intent, so a repeated intent is a new mode and is applied again.
 */
data class AppLaunchMode(@JvmField val shortcut: ShortcutAction? = null, @JvmField val launches: Long = 0L) : LaunchMode
