package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A value picked in a pro picker (the argument is the index into the choices in third): notes the
 * interaction (first) and sets the manual value on the view model (second). Tag 0 shutter,
 * 1 focus (diopters), 2 white balance (kelvin), 3 ISO.
 */
public final class PickerSelectLambda implements Function1 {
    public final byte tag;
    public Object first;
    public Object second;
    public Object third;

    public PickerSelectLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object index) {
        Function0 onInteraction = (Function0) this.first;
        CameraViewModel viewModel = (CameraViewModel) this.second;
        Object value = ((List) this.third).get((Integer) index);
        onInteraction.invoke();
        switch (this.tag) {
            case 0:
                viewModel.setExposureTime(((Number) value).longValue());
                break;
            case 1:
                viewModel.setFocusDistance(((Number) value).doubleValue());
                break;
            case 2:
                viewModel.setWhiteBalance(((Number) value).intValue());
                break;
            default:
                viewModel.setIso(((Number) value).intValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
