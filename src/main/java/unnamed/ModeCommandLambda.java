package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click on a pro control item: hands the item's control (tag = ControlMode ordinal: 0 ISO,
 * 1 shutter, 2 focus, 3 white balance, 4 EV) to the screen's command callback, which opens or
 * closes its picker.
 */
public final class ModeCommandLambda implements Function0 {
    public final byte tag;
    public Object first;

    public ModeCommandLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        return ((Function1) this.first).invoke(ControlMode.values()[this.tag]);
    }
}
