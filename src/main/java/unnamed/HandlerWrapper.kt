package unnamed

import androidx.compose.ui.input.key.KeyEvent

/** Hands each key event on to the current [handler]. */
class HandlerWrapper(@JvmField val handler: (KeyEvent) -> Boolean) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean = handler(event)
}
