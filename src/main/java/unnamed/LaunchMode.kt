package unnamed

/** How the camera screen was launched; the view model applies it in setLaunchMode. */
sealed interface LaunchMode {
    /**
     * Launched securely over the lock screen (StillImageMode): a permission request first asks for
     * an unlock, and the camera permission is not asked for on its own.
     */
    fun isEssential(): Boolean = this is StillImageMode

    /** The same as isEssential (the name VideoCaptureContinuation state 8 reads it under). */
    fun isGranted(): Boolean = isEssential()
}
