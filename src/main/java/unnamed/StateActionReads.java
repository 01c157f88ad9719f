package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * Kinds 0, 6, 11 and 16 of StateAction: reads of a StateValue flow that nothing on the main screen
 * path constructs.
 */
public final class StateActionReads implements Function0 {
    public final byte kind;
    public MutableState state;

    public StateActionReads(MutableState focusStateFlow, byte b) {
        this.kind = b;
        this.state = focusStateFlow;
    }

    @Override
    public final Object invoke() {
        Object obj = null;
        MutableState focusStateFlow = state;
        switch (this.kind) {
            case 0:
                StateValue stateValue = (StateValue) focusStateFlow.getValue();
                if (stateValue != null) {
                    return stateValue;
                }
                // A null value is treated as a failed precondition. It is never returned.
                Preconditions.fail("Required value was null.");
                Errors.unreachable();
                return obj;
            case 6:
                StateValue stateValue2 = (StateValue) focusStateFlow.getValue();
                if (stateValue2 != null) {
                    return stateValue2;
                }
                Preconditions.fail("Required value was null.");
                Errors.unreachable();
                return obj;
            case 11:
                StateValue stateValue3 = (StateValue) focusStateFlow.getValue();
                if (stateValue3 != null) {
                    return stateValue3;
                }
                Preconditions.fail("Required value was null.");
                Errors.unreachable();
                return obj;
            case 16:
                // Unlike kinds 0, 6 and 11, this read returns null instead of failing.
                return (StateValue) focusStateFlow.getValue();
            default:
                return obj;
        }
    }
}
