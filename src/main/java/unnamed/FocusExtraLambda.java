package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Extra content of the focus picker (tag 14): the focus peaking switch. first holds the settings
 * (focusPeaking), second the interaction callback, third the view model that stores the switch.
 */
public final class FocusExtraLambda implements Function2 {
    public final byte tag;
    public Object first;
    public Object second;
    public Object third;

    public FocusExtraLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            final CaptureSettings settings = (CaptureSettings) this.first;
            final Function0 onInteraction = (Function0) this.second;
            final CameraViewModel viewModel = (CameraViewModel) this.third;
            ControlWidgets.peakingToggle(settings.getFocusPeaking(), new Function0() {
                @Override
                public Object invoke() {
                    onInteraction.invoke();
                    viewModel.setFocusPeaking(!settings.getFocusPeaking());
                    return Unit.INSTANCE;
                }
            }, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
