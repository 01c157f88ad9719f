package unnamed

/** Unit, under the name Kotlin coroutine bodies use. */
object UnitResult {
    @JvmField
    val INSTANCE: Unit = Unit
}
