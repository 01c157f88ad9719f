package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Bodies of the content lambdas of CameraControls' small composables (see the lambda classes). */
object ControlContents {
    /** A plain text (tooltip and row texts). */
    @JvmStatic
    @Composable
    fun text(text: String?) {
        Text(text.orEmpty())
    }

    /** A text centred in the surface around it (showTitleText). */
    @JvmStatic
    @Composable
    fun centeredText(text: String?) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(text.orEmpty()) }
    }

    /** The recording clock: a red dot (hidden in the off phase of the blink) and the time. */
    @JvmStatic
    @Composable
    fun countdown(colors: AppColors, description: String, seconds: Long, dotVisible: Boolean) {
        Row(
            Modifier.padding(horizontal = 12.dp).semantics { contentDescription = description },
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(8.dp).alpha(if (dotVisible) 1f else 0f).background(Color.Red, CircleShape))
            Text(CameraControls.formatDuration(seconds), color = Color(colors.content.toULong()))
        }
    }

    /** An icon centred in the surface, turned by the angle rotation() gives. */
    @JvmStatic
    @Composable
    fun icon(iconId: Int, label: String?, rotation: () -> Any?) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Icon(painterResource(iconId), label, Modifier.size(20.dp).rotate((rotation() as Number).toFloat()))
        }
    }

    /** An icon button turned by rotation. */
    @JvmStatic
    @Composable
    fun iconButton(iconId: Int, label: String?, rotation: Float, onClick: () -> Unit) {
        IconButton(onClick) { Icon(painterResource(iconId), label, Modifier.rotate(rotation)) }
    }

    /** The last capture as a round thumbnail; a tap hands the entry to onClick. */
    @JvmStatic
    @Composable
    fun coverButton(colors: AppColors, entry: CoverEntry?, onClick: (CoverEntry?) -> Unit, label: String?, rotation: Float) {
        Box(
            Modifier.size(48.dp).rotate(rotation).clip(CircleShape).background(Color(colors.container.toULong()))
                .clickable(enabled = entry != null) { onClick(entry) }
                .semantics { if (label != null) contentDescription = label },
        ) {
            val bitmap = entry?.bitmap
            if (bitmap != null) {
                Image(bitmap.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
        }
    }

    /** The switch button: each tap counts up clicks (turning the label by turn) and calls onClick. */
    @JvmStatic
    @Composable
    fun switchButton(onClick: () -> Unit, clicks: MutableIntState, label: String?, rotation: Float, turn: State<Float>) {
        IconButton({
            clicks.intValue += 1
            onClick()
        }) {
            Text(label.orEmpty(), Modifier.rotate(turn.value + rotation), color = Color.White, fontSize = 11.sp, softWrap = false)
        }
    }

    /** The number in a badge. */
    @JvmStatic
    @Composable
    fun badgeCount(count: Int) {
        Text(count.toString())
    }

    /** The screen flash: the whole window white. */
    @JvmStatic
    @Composable
    fun screenFlash() {
        Box(Modifier.fillMaxSize().background(Color.White))
    }
}
