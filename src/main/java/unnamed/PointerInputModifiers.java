package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputModifiers {
    public static final PointerInputRef DEFAULT_KEY = new PointerInputRef(Defaults2.DEFAULT, null);

    public static final Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        // Appends a PointerInputNode that wraps handler, keyed by key, after the existing modifier
        // chain.
        return modifier.then(new PointerInputNode(key, null, (PointerInputEventHandler)handler, 6));
    }
}
