package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Auto button of a pro picker: notes the interaction (first) and returns the control to
 * automatic on the view model (second). Tag 0 ISO, 1 shutter, 2 focus, 3 white balance, 4 EV (back
 * to 0).
 */
public final class ConfirmLambda implements Function0 {
    public final byte tag;
    public Object first;
    public Object second;

    public ConfirmLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        CameraViewModel viewModel = (CameraViewModel) this.second;
        ((Function0) this.first).invoke();
        switch (this.tag) {
            case 0:
                viewModel.setIso(null);
                break;
            case 1:
                viewModel.setExposureTime(null);
                break;
            case 2:
                viewModel.setFocusDistance(null);
                break;
            case 3:
                viewModel.setWhiteBalance(null);
                break;
            default:
                viewModel.setExposureCompensation(0);
                break;
        }
        return Unit.INSTANCE;
    }
}
