/*
 * Function1 whose mode byte chooses between two actions on the dialog field. Mode 0 shows the
 * dialog and returns a new callback bound to it. Any other mode dismisses the dialog through its
 * listener and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.lang.invoke.VarHandle;

// Handler for dialog actions: show and dismiss
public final class DialogActionHandler implements Function1 {
    public final byte mode;
    public DialogWrapper dialog;

    // Constructor: mode selects which action this handler does
    public DialogActionHandler(byte mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object targetObj) {
        switch (mode) {
            //SHOW
            case 0: {
                ShowEvent event = (ShowEvent) targetObj;
                DialogWrapper dialogWrapper = dialog;
                dialogWrapper.show();

                DialogCallback callback = new DialogCallback((byte) 1);
                callback.dialog = dialogWrapper;
                // The fence orders the write of callback.dialog before the callback is handed to
                // the caller.
                VarHandle.storeStoreFence();
                return callback;
            }

            //DISMISS
            default: {
                DismissEvent dismissEvent = (DismissEvent) targetObj;
                DialogWrapper wrapper = dialog;
                DialogWindow window = wrapper.window;
                // getClass acts as a null check, so a null window throws before the listener is
                // called.
                window.getClass();
                wrapper.listener.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
