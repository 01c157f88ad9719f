@file:JvmName("IconFactory")
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/*
 * Hand-ons (class IconFactory) for material3 icons and progress rings the Java composables call.
 * The rings of CameraControls.showBadgeRow are called with the argument lists of the wavy circular
 * indicator, which material3 1.4.0 lacks; they draw the plain CircularProgressIndicator instead, so
 * stroke, amplitude, wavelength and wave speed are unused.
 */

/** CircularProgressIndicator(progress, modifier, color, trackColor = trackColor, gapSize = gapSize). */
@Composable
@NonRestartableComposable
fun tinted(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
    trackColor: Long = ProgressIndicatorDefaults.circularDeterminateTrackColor.value.toLong(),
    stroke: Any? = null,
    trackStroke: Any? = null,
    gapSize: Float = ProgressIndicatorDefaults.CircularIndicatorTrackGapSize.value,
    amplitude: Any? = null,
    wavelength: Float = 0f,
    waveSpeed: Float = 0f,
) {
    CircularProgressIndicator(
        progress, modifier, Color(color.toULong()), trackColor = Color(trackColor.toULong()), gapSize = gapSize.dp,
    )
}

/** The indeterminate CircularProgressIndicator(modifier, color, trackColor = trackColor). */
@Composable
@NonRestartableComposable
fun plain(
    modifier: Modifier = Modifier,
    color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
    trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
    stroke: Any? = null,
    trackStroke: Any? = null,
    gapSize: Float = 0f,
    amplitude: Float = 0f,
    wavelength: Float = 0f,
    waveSpeed: Float = 0f,
) {
    CircularProgressIndicator(modifier, Color(color.toULong()), trackColor = Color(trackColor.toULong()))
}

/** Icon(painter, contentDescription, modifier, tint); tint defaults to LocalContentColor. */
@Composable
@NonRestartableComposable
fun icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    Icon(painter, contentDescription, modifier, Color(tint.toULong()))
}
