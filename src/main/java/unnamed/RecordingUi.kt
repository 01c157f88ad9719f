/*
 * Draws the capture review full screen on black. When recording is a CapturePreview, its bitmap
 * fills the box. When it is a CacheFileHolder, the file plays in an Android view built by an
 * ActionDispatcher of case 4. A bottom row offers Retake and Done, and each button only calls the
 * callback it was given.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.VideoView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/** Composables of the capture review for the calling app. */
object RecordingUi {
    /**
     * Review overlay over the camera screen: the decoded capture preview (when recording is a
     * CapturePreview) or the recorded video played back (a CacheFileHolder, through the player view
     * of ActionDispatcher case 4), with Retake (onRetake) and Done (onDone).
     */
    @JvmStatic
    @Composable
    fun RecordingOverlay(recording: RecordingState, onRetake: () -> Unit, onDone: () -> Unit, messages: MutexRunner) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            if (recording is CapturePreview) {
                Image(recording.bitmap.asImageBitmap(), null, Modifier.fillMaxSize())
            }
            if (recording is CacheFileHolder) {
                // Keyed on recording, so the dispatcher and the states it holds survive
                // recomposition, and a different recording gets a new player. The states start as
                // zero, true, zero and no VideoView.
                val player = remember(recording) {
                    ActionDispatcher(4.toByte()).apply {
                        activity = recording
                        payload = mutableIntStateOf(0)
                        stateHolder = mutableStateOf(true)
                        context = mutableIntStateOf(0)
                        state = mutableStateOf<VideoView?>(null)
                    }
                }
                // The dispatcher serves as AndroidView's factory. AndroidView calls it with the
                // Context to create the View, and the view fills the box.
                @Suppress("UNCHECKED_CAST")
                AndroidView(player as (Context) -> View, Modifier.fillMaxSize())
            }
            // Declared after the media, so the buttons are drawn on top of the preview or the
            // player. They sit at the bottom center, spread evenly across the width inside 24 dp
            // padding.
            Row(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                TextButton(onRetake) { Text("Retake") }
                // Done's label comes from a string resource, while Retake's label is written
                // inline.
                Button(onDone) { Text(stringResource(2131427352)) }
            }
        }
    }
}
