package unnamed

/**
 * Hand-on for the stdlib's internal Appendable.appendElement, which Java cannot reach: joinTo of
 * the one element appends it the same way (a CharSequence or Char as is, else its toString).
 */
object StringAppends {
    @JvmStatic
    fun <T> appendElement(sb: Appendable, element: T, transform: ((T) -> CharSequence)?) {
        listOf(element).joinTo(sb, "", "", "", -1, "...", transform)
    }
}
