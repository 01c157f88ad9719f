/*
 * Wraps Compose's suspending pointerInput so Java code can attach a keyed gesture handler with one
 * static call.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

/** Hand-on for the pointer-input modifier. */
public final class PointerInput {
    /**
     * Private constructor: the class holds only a static helper.
     */
    private PointerInput() {
    }

    /** modifier.pointerInput(key, block). */
    public static Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler block) {
        return SuspendingPointerInputFilterKt.pointerInput(modifier, key, block);
    }
}
