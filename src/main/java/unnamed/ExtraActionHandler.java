package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the caller's extra action from the viewfinder panel; kind 9 closes the panel first.
 */
public final class ExtraActionHandler implements Function0 {
    public final byte kind;
    public Function0 action;
    public MutableState state;

    public ExtraActionHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        action.invoke();
        return Unit.INSTANCE;
    }
}
