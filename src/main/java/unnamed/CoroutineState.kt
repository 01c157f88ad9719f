package unnamed

/** The library's suspension marker, under the name Kotlin coroutine bodies use. */
object CoroutineState {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
