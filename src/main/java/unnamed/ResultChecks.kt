package unnamed

/** Hands on to the library's Result checks for coroutine bodies. */
object ResultChecks {
    /** Throws the failure a coroutine body was resumed with. */
    @JvmStatic
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }
}
