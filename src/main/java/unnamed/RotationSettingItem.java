/*
 * Composable lambda that takes the click handler, the Composer and the change flags, and draws one
 * setting row through SettingRows.settingRow. When showDialog is set, it shows the OFF label as
 * the value and passes a remembered RotationSettings action. Otherwise it shows orientationMode,
 * using its icon and label. In that branch one flag turns on only when auto rotation applies and
 * enabled is false. Each branch runs in its own replace group. When the composer allows skipping,
 * nothing is redrawn.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.lang.invoke.VarHandle;

public final class RotationSettingItem implements Function3 {
    public final ActionRow row;
    public final boolean showDialog;
    public final float elevation;
    public final TaskScope modifier;
    public final String title;
    public final FlashMode orientationMode;
    public final boolean enabled;
    public final MutableState orientationState;
    public final MutableState autoRotateState;
    public final MutexRunner colors;

    public RotationSettingItem(ActionRow row, boolean showDialog, float elevation, TaskScope modifier, String title, FlashMode orientationMode, boolean enabled, MutableState orientationState, MutableState autoRotateState, MutexRunner colors) {
        this.row = row;
        this.showDialog = showDialog;
        this.elevation = elevation;
        this.modifier = modifier;
        this.title = title;
        this.orientationMode = orientationMode;
        this.enabled = enabled;
        this.orientationState = orientationState;
        this.autoRotateState = autoRotateState;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function0 onClick = (Function0) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        onClick.getClass();
        // Only when the caller left onClick's change bits empty does it ask the composer, storing
        // 4 for changed and 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(onClick) ? 4 : 2;
        }
        boolean active = true;
        // The body runs unless the flags mark the inputs as unchanged and the composer permits
        // skipping.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            int autoRotate;
            // autoRotate is 1 only when the rotation mode is AUTO and the auto-rotate flag for the
            // current side is set; row.isFront selects the front or back flag.
            if (((ViewState) this.orientationState.getValue()).rotationMode == FlashMode.AUTO) {
                boolean front = this.row.isFront;
                State readableState = this.autoRotateState;
                if (front ? ((EngineState) readableState.getValue()).frontAutoRotate : ((EngineState) readableState.getValue()).backAutoRotate) {
                    autoRotate = 1;
                } else {
                    autoRotate = 0;
                }
            } else {
                autoRotate = 0;
            }
            boolean showDialog = this.showDialog;
            float elevation = this.elevation;
            if (showDialog) {
                composer.startReplaceGroup(-1581224071);
                String label = StringResources_androidKt.stringResource(2131427676, composer, 0);
                String value = StringResources_androidKt.stringResource(ModeLabels.labelRes(FlashMode.OFF), composer, 0);
                TaskScope scope = this.modifier;
                boolean scopeChanged = composer.changed(scope);
                String title = this.title;
                boolean invalid = scopeChanged | composer.changed(title);
                Object remembered = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // RotationSettings is built on first composition and rebuilt whenever scope or
                // title changes, so it never keeps stale values.
                if (invalid || remembered == empty) {
                    RotationSettings settings = new RotationSettings();
                    remembered = settings;
                    settings.title = title;
                    settings.scope = scope;
                    settings.runner = this.colors;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(remembered);
                }
                Function0 openDialog = (Function0) remembered;
                Object rememberedClick = composer.rememberedValue();
                // The SimpleAction is created on first composition only and reused afterwards.
                if (rememberedClick == empty) {
                    rememberedClick = new SimpleAction((byte) 16);
                    composer.updateRememberedValue(rememberedClick);
                }
                SettingRows.settingRow(2130968604, label, value, false, elevation, false, openDialog, false, null, (Function0) rememberedClick, composer, 805506048, 384);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1580968879);
                FlashMode mode = this.orientationMode;
                // The checked flag is true only for ON mode, and the later flag is true only when
                // autoRotate is 1 and enabled is false. changed << 27 moves onClick's change bits
                // into the high bits, for example 4 becomes 0x20000000.
                SettingRows.settingRow(SettingRows.iconFor(mode), StringResources_androidKt.stringResource(2131427676, composer, 0), StringResources_androidKt.stringResource(ModeLabels.labelRes(mode), composer, 0), mode == FlashMode.ON, elevation, false, null,
                        autoRotate == 0 || this.enabled ? false : active, null, onClick, composer, changed << 27 & 0x70000000, 352);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
