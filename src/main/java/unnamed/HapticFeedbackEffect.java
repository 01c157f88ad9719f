/*
 * Flow collector that performs haptic feedback on the host view for each emitted value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class HapticFeedbackEffect implements FlowCollector {

    public HapticHelper hapticHost;
    public final byte kind;

    public HapticFeedbackEffect(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                // Kind 0 expects Booleans and picks one of two feedback constants by value. Other
                // kinds ignore the Unit value and always use constant 4.
                if (((Boolean) obj).booleanValue()) {
                    this.hapticHost.view.performHapticFeedback(13);
                } else {
                    this.hapticHost.view.performHapticFeedback(27);
                }
                return unit;
            default:
                Unit emitted = (Unit) obj;
                this.hapticHost.view.performHapticFeedback(4);
                return unit;
        }
    }
}
