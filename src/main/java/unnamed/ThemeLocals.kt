package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** Holds the CompositionLocal of the app theme; without a provider the dark camera theme applies. */
object ThemeLocals {
    @JvmField
    val localTheme: ProvidableCompositionLocal<LocalTheme> = staticCompositionLocalOf {
        LocalTheme(
            AppColors.DARK,
            LocalTheme.Typography(TextStyle(color = Color.White, fontSize = 14.sp)),
            LocalTheme.Motion(300),
        )
    }
}
