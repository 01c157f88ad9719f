package unnamed

/**
 * Hands kotlin.Result on to Java callers, which cannot call the value class's boxing.
 */
object Results {
    /** The boxed successful Result of [value], as a suspend lambda returning a Result hands back. */
    @JvmStatic
    fun success(value: Any?): Any = Result.success(value)

    /** The exception of a failed Result value that Java holds unboxed (ResultKt.createFailure), else null. */
    @JvmStatic
    fun exceptionOrNull(value: Any?): Throwable? = Result.success(value).exceptionOrNull()
}
