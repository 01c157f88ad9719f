package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Initial value of a saveable flag that starts false (tag 17: PermissionGate's "permanently
 * denied" state; tag 15: the camera screen's "permission action pending").
 */
public final class DefaultStateLambda implements Function0 {
    public final byte tag;

    public DefaultStateLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        return StateFactory.mutableState(Boolean.FALSE);
    }
}
