/*
 * Tracks press, hover and focus from the interaction source in holder by counting the interactions
 * that a coroutine collects while the node is attached. It redraws only when one of the three
 * flags flips. draw paints the content and then an overlay chosen from those flags. With a null
 * holder nothing is collected and no overlay is ever drawn.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.launch

/**
 * Node of StateFactory's debug indication: draws the content, darkened while pressed and less
 * while hovered or focused.
 */
class StateImpl : Modifier.Node(), DrawModifierNode {
    /**
     * Read only in onAttach, so a holder set after attach is not picked up by the running
     * collector.
     */
    @JvmField
    var holder: InteractionSource? = null
    private var isPressed = false
    private var isHovered = false
    private var isFocused = false

    override fun onAttach() {
        val source = holder ?: return
        coroutineScope.launch {
            // Counters rather than booleans let overlapping interactions nest: two Press events
            // followed by one Release leave presses at 1, so the node still counts as pressed.
            var presses = 0
            var hovers = 0
            var focuses = 0
            source.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> presses++
                    is PressInteraction.Release, is PressInteraction.Cancel -> presses--
                    is HoverInteraction.Enter -> hovers++
                    is HoverInteraction.Exit -> hovers--
                    is FocusInteraction.Focus -> focuses++
                    is FocusInteraction.Unfocus -> focuses--
                }
                val pressed = presses > 0
                val hovered = hovers > 0
                val focused = focuses > 0
                // Events that leave all three flags unchanged, such as a second Press, skip
                // invalidateDraw.
                if (pressed != isPressed || hovered != isHovered || focused != isFocused) {
                    isPressed = pressed
                    isHovered = hovered
                    isFocused = focused
                    invalidateDraw()
                }
            }
        }
    }

    override fun ContentDrawScope.draw() {
        drawContent()
        // Pressed wins over hover and focus, so a pressed and hovered node gets the 0.3 overlay
        // alone, never both overlays stacked.
        if (isPressed) {
            drawRect(color = Color.Black.copy(alpha = 0.3f), size = size)
        } else if (isHovered || isFocused) {
            drawRect(color = Color.Black.copy(alpha = 0.1f), size = size)
        }
    }
}
