/*
 * invoke first nulls the selected item, then passes the message with the scope and shutter runner
 * to CameraScreens.launchAction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * A button of the selected-item dialog (kind 0 primary, kind 1 secondary): closes the dialog and
 * shows the button's message.
 */
public final class DialogAction implements Function0 {
    public final byte kind;
    public final String message;
    /**
     * Setting this to null is what closes the dialog.
     */
    public final MutableState selectedItemState;
    public final CoroutineScope scope;
    public final MutexRunner shutterState;

    public DialogAction(String message, MutableState selectedItemState, CoroutineScope scope, MutexRunner shutterState, byte kind) {
        this.kind = kind;
        this.message = message;
        this.selectedItemState = selectedItemState;
        this.scope = scope;
        this.shutterState = shutterState;
    }

    @Override
    public final Object invoke() {
        // Cleared before the launch, so the state is already null when launchAction runs.
        this.selectedItemState.setValue(null);
        CameraScreens.launchAction(this.scope, this.shutterState, this.message);
        return Unit.INSTANCE;
    }
}
