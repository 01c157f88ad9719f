/*
 * Helpers for anchored vertical drag. They attach an AnchorElement modifier, build a DragConfig
 * around a FlingHandler with the shared globalConfig, and animate an AnchorState's offset toward
 * an anchor's position. They also run a restartable block that treats DragFinishedSignal as normal
 * completion.
 */
package unnamed

import androidx.compose.ui.Modifier

object ComposeUtils {
    val fadeSpec = LayoutHook(4); val slideSpec = LayoutHook(5)
    val globalConfig = GlobalConfig(ConfigEntry(16))

    fun applyLayout(modifier: Modifier, state: AnchorState, enabled: Boolean, interactions: Interactions): Modifier =
        modifier.then(AnchorElement(state, Axis.Vertical, enabled, interactions))

    fun createTransition(state: AnchorState, decay: Decay, threshold: (Float) -> Float, spec: MotionSpec): DragConfig =
        DragConfig(FlingHandler(state, threshold, DecayAdapter(decay)), globalConfig, spec, MotionDefaults.standard)

    suspend fun animateOffset(from: AnchorState, velocity: Float, scope: DragScope, into: Anchors, to: Any?, spec: MotionSpec) {
        val targetOffset = into.positionOf(to)
        // A NaN offset counts as 0, so a state with no offset yet still animates from a number.
        val startVal = if (from.offset.floatValue.isNaN()) 0f else from.offset.floatValue
        // Nothing runs when the target anchor has no position (NaN) or the offset already matches,
        // for example 120 to 120.
        if (!targetOffset.isNaN() && startVal != targetOffset) {
            animateValue(startVal, targetOffset, velocity, spec, DragStep(scope))
        }
    }

    suspend fun runWithRetry(inputs: () -> Any?, block: suspend (Any?) -> Unit) {
        try {
            withScope(RestartBlock(inputs, block))
        } catch (e: DragFinishedSignal) {
            // The signal ends the block normally.
        }
    }
}
