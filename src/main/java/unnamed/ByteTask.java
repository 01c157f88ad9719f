/*
 * Adapts target to Kotlin's Function0: invoke calls target.H() and returns Unit for every kind
 * value, so target must be assigned before the first invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ByteTask implements Function0 {
    public final byte kind;
    public pt1 target;

    public ByteTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.H();
                return Unit.INSTANCE;
            default:
                this.target.H();
                return Unit.INSTANCE;
        }
    }
}
