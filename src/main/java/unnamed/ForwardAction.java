package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 5 runs the wrapped action (the inactivity reset on ON_START). */
public final class ForwardAction implements Function0 {
    public final byte kind;
    public final Function0 action;

    public ForwardAction(Function0 action, byte kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
