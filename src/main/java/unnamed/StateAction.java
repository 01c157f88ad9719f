/*
 * Bundles many small zero-argument actions on one MutableState, selected by kind. Depending on
 * kind, an action sets the state to false, true or null, returns its value with or without a null
 * check, tests it, or runs a stored function. Kinds 0, 6 and 11 return the held State and report a
 * null value as a failure. Kinds 28 and above fall to the default branch and set false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class StateAction implements Function0 {
    public final byte kind;
    /**
     * Kind 7 is the only branch that checks this field for null. The branches that call getValue
     * or setValue on it directly throw NullPointerException if it is unset.
     */
    public MutableState state;

    public StateAction(byte b) {
        this.kind = b;
    }

    public StateAction(MutableState focusStateFlow, byte b) {
        this.kind = b;
        this.state = focusStateFlow;
    }

    @Override
    public final Object invoke() {
        boolean result = false;
        Object obj = null;
        MutableState focusStateFlow = state;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // A non-null value is returned as the State. A null value is reported through
                // Preconditions.fail with the message "Required value was null.".
                State stateValue = (State) focusStateFlow.getValue();
                if (stateValue != null) {
                    return stateValue;
                }
                Preconditions.fail("Required value was null.");
                Errors.unreachable();
                return obj;
            case 1:
                // Kinds 1, 9, 10, 12, 13, 14, 18, 19, 23 and 25 all set the state to false and
                // return Unit.
                focusStateFlow.setValue(Boolean.FALSE);
                return unit;
            case 2:
                // Kinds 2, 8 and 17 set the state to true and return Unit.
                focusStateFlow.setValue(Boolean.TRUE);
                return unit;
            case 3:
                // Kinds 3, 4, 5, 20 and 21 set the state to null and return Unit.
                focusStateFlow.setValue(null);
                return unit;
            case 4:
                focusStateFlow.setValue(null);
                return unit;
            case 5:
                focusStateFlow.setValue(null);
                return unit;
            case 6:
                State stateValue2 = (State) focusStateFlow.getValue();
                if (stateValue2 != null) {
                    return stateValue2;
                }
                Preconditions.fail("Required value was null.");
                Errors.unreachable();
                return obj;
            case 7:
                // If the state field is unset, kind 7 returns null instead of failing. Otherwise
                // it returns the held list.
                return focusStateFlow != null ? (List) focusStateFlow.getValue() : obj;
            case 8:
                focusStateFlow.setValue(Boolean.TRUE);
                return unit;
            case 9:
                focusStateFlow.setValue(Boolean.FALSE);
                return unit;
            case 10:
                focusStateFlow.setValue(Boolean.FALSE);
                return unit;
            case 11:
                State stateValue3 = (State) focusStateFlow.getValue();
                if (stateValue3 != null) {
                    return stateValue3;
                }
                Preconditions.fail("Required value was null.");
                Errors.unreachable();
                return obj;
            case 12:
                focusStateFlow.setValue(Boolean.FALSE);
                return unit;
            case 13:
                focusStateFlow.setValue(Boolean.FALSE);
                return unit;
            case 14:
                focusStateFlow.setValue(Boolean.FALSE);
                return unit;
            case 15:
                ((Function0) focusStateFlow.getValue()).invoke();
                return Boolean.TRUE;
            case 16:
                // Unlike kinds 0, 6 and 11, kind 16 returns the value even when it is null.
                return (State) focusStateFlow.getValue();
            case 17:
                focusStateFlow.setValue(Boolean.TRUE);
                return unit;
            case 18:
                focusStateFlow.setValue(Boolean.FALSE);
                return unit;
            case 19:
                focusStateFlow.setValue(Boolean.FALSE);
                return unit;
            case 20:
                focusStateFlow.setValue(null);
                return unit;
            case 21:
                focusStateFlow.setValue(null);
                return unit;
            case 22:
                // Returns TRUE exactly when the state holds any non-null value.
                if (focusStateFlow.getValue() != null) {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 23:
                focusStateFlow.setValue(Boolean.FALSE);
                return unit;
            case 24:
                // Any Number type is accepted. For example, 3 gives TRUE, while 0 or -1 gives
                // FALSE.
                if (((Number) focusStateFlow.getValue()).intValue() > 0) {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 25:
                focusStateFlow.setValue(Boolean.FALSE);
                return unit;
            case 26:
                // Kind 26 is the only branch that writes through CameraControls.setBooleanState
                // instead of setValue.
                CameraControls.setBooleanState(focusStateFlow, true);
                return unit;
            case 27:
                return (Integer) focusStateFlow.getValue();
            default:
                focusStateFlow.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
