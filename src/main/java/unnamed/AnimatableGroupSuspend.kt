/*
 * Moves four Float animatables to the left, top, right and bottom edges of an IntRect, matched by
 * list index. The one-element launchedFlag is kept across calls. The first area snaps and sets the
 * flag, later areas animate, and a null area clears the flag so the next area snaps again.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.IntRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun animatableGroupSuspend(
    scope: CoroutineScope,
    area: IntRect?,
    launchedFlag: BooleanArray,
    animators: List<Animatable<Float, AnimationVector1D>>,
    spec: AnimationSpec<Float>
) {
    if (area == null) {
        launchedFlag[0] = false
        return
    }
    val targets = listOf(
        area.topLeft.x.toFloat(),
        area.topLeft.y.toFloat(),
        area.bottomRight.x.toFloat(),
        area.bottomRight.y.toFloat()
    )
    if (launchedFlag[0]) {
        // Already placed once: animate every value concurrently
        animators.forEachIndexed { index, animatable ->
            scope.launch {
                animatable.animateTo(targets[index], spec)
            }
        }
    } else {
        // First placement: jump straight to the targets
        animators.forEachIndexed { index, animatable ->
            animatable.snapTo(targets[index])
        }
        launchedFlag[0] = true
    }
}
