package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Label of one option of a dropdown settings row, by tag: 3 and 7 on/off (HEVC codec, 4K video),
 * 4 motion photo mode, 5 grid, 6 frame rate (the number itself).
 */
public final class ContentLambda2 implements Function3 {
    public final byte tag;

    public ContentLambda2(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object option, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        String label;
        // One replace group per option, so options whose labels take different calls never share slots.
        composer.startReplaceGroup(String.valueOf(option).hashCode());
        switch (this.tag) {
            case 4:
                label = StringResources_androidKt.stringResource(CameraControls.getAutoModeLabelRes(AutoMode.valueOf(((MotionPhotoMode) option).name())), composer, 0);
                break;
            case 5:
                // Only OFF has a string; the other grids are named by their entry.
                label = option == GridType.OFF ? StringResources_androidKt.stringResource(2131427595, composer, 0) : String.valueOf(option);
                break;
            case 6:
                label = String.valueOf(option);
                break;
            default:
                label = StringResources_androidKt.stringResource((Boolean) option ? 2131427596 : 2131427595, composer, 0);
                break;
        }
        ControlContents.text(label, composer, 0);
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
