package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 13, "retake" on the capture review: drops the captured file so the viewfinder comes
 * back; ignored once the result is being handed over (finishing is true).
 */
public final class DismissAction implements Function0 {
    public final byte kind;
    public final CameraViewModel viewModel;
    public final MutableState finishing;

    public DismissAction(CameraViewModel viewModel, MutableState finishing, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.finishing = finishing;
    }

    @Override
    public final Object invoke() {
        if (!(Boolean) this.finishing.getValue()) {
            this.viewModel.deleteCapturedFile();
        }
        return Unit.INSTANCE;
    }
}
