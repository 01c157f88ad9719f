package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ON_START of PermissionGate (tag 25): clears the "permanently denied" flag; the next request
 * result works it out again.
 */
public final class StartLambda implements Function0 {
    public final byte tag;
    public MutableState requestState;

    public StartLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        this.requestState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
