package unnamed

/** The camera screen, the root of the back stack. */
data object HomeScreen
