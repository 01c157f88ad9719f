package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small action on one flag, by kind: 1 sets it (the second of ComposeLambda's two choice buttons;
 * the first clears it through StateAction).
 */
public final class Action2 implements Function0 {
    public final byte kind;
    public MutableState state;

    public Action2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
