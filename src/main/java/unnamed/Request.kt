package unnamed

/** A message for [MutexRunner]: its text, an optional action label and how long it stays. */
data class Request(val message: String, val actionLabel: String?, val duration: MessageDuration)
