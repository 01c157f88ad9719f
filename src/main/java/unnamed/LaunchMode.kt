package unnamed

/** How the camera screen was launched; the view model applies it in setLaunchMode. */
sealed interface LaunchMode
