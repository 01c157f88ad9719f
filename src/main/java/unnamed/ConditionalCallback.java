/*
 * A Function1 adapter that, when invoked with a Boolean, passes the stored argument to the stored
 * callback. Mode 0 forwards whatever the Boolean is; any other mode forwards only when it is true.
 * The callback must be set before invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalCallback implements Function1 {
    public final byte mode;
    public Function1 callback;
    public Object argument;

    public ConditionalCallback(final byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object predicate) {
        byte cfg = this.mode;
        Unit unit = Unit.INSTANCE;

        switch (cfg) {
            case 0:
                Function1 cb = this.callback;
                ((Boolean) predicate).booleanValue();
                cb.invoke(this.argument);
                return unit;

            default:
                Function1 activityCb = this.callback;
                Boolean decision = (Boolean) predicate;
                // Unboxing a null predicate here throws NullPointerException.
                if (decision) {
                    activityCb.invoke(this.argument);
                }
                return unit;
        }
    }
}
