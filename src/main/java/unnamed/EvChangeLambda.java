package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A step picked in the EV picker (tag 0): index 0..12 is -6..+6 thirds of a stop; notes the
 * interaction (first) and sets the compensation on the view model (second).
 */
public final class EvChangeLambda implements Function1 {
    public final byte tag;
    public Object first;
    public Object second;

    public EvChangeLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object index) {
        ((Function0) this.first).invoke();
        ((CameraViewModel) this.second).setExposureCompensation((Integer) index - 6);
        return Unit.INSTANCE;
    }
}
