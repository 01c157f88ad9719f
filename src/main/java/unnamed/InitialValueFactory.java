package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 15: the saveable "permission action pending" flag, initially false. */
public final class InitialValueFactory implements Function0 {
    public final byte kind;

    public InitialValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return StateFactory.mutableStateOf(Boolean.FALSE);
    }
}
