package unnamed

import androidx.compose.material3.ColorScheme

/** ColorScheme's colours that TaggedLambda reads, as Color's packed value (Java cannot call the getters by name). */
object ColorPalette {
    @JvmStatic
    fun surfaceTint(scheme: ColorScheme): Long = scheme.surfaceTint.value.toLong()

    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()
}
