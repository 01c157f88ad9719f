package unnamed

/** How long a message shown through [MutexRunner] stays on screen. */
enum class MessageDuration { Short, Long, Indefinite }
