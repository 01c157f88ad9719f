/*
 * Attaches a suspend pointer-input handler to a Modifier chain under a single key, and holds an
 * empty PointerEvent constant.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {
    public static final PointerEvent DEFAULT_KEY = new PointerEvent(CollectionsKt.emptyList(), null);

    public static final Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        // The key fills the element's first key slot and the other two slots are null, so only
        // this one object is compared.
        return modifier.then(new SuspendPointerInputElement(key, null, null, (PointerInputEventHandler)handler));
    }
}
