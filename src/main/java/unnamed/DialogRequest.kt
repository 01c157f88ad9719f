package unnamed

/** An error dialog for the camera screen: title, message and the confirm button's label. */
data class DialogRequest(val title: String, val message: String, val confirmLabel: String)
