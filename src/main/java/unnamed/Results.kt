package unnamed

/**
 * Hands kotlin.Result on to Java callers, which cannot call the value class's boxing.
 */
object Results {
    /** The boxed successful Result of [value], as a suspend lambda returning a Result hands back. */
    @JvmStatic
    fun success(value: Any?): Any = Result.success(value)
}
