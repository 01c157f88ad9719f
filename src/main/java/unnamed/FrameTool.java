/*
 * Composable content of the location row, run with the list's ColumnScope, a Composer and change
 * flags. Checked state combines the stored setting with the granted-permission state, and the
 * change callback is a remembered SwitchLambda built from scope, launcher, permission state and
 * repository, all of which must be set before invocation.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import java.lang.invoke.VarHandle;

/**
 * The General page's location row (kind 1): a switch that is on while the location setting is on
 * and the location permission is held. Turning it on without the permission asks for it through
 * launcher (see SwitchLambda step 2).
 */
public final class FrameTool implements Function3 {
    public final byte kind;
    public SettingsSnapshot settings;
    public CoroutineScope scope;
    public CameraSettingsRepository repository;
    public ManagedActivityResultLauncher launcher;
    public MutableState permissionState;

    public FrameTool(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        // When the caller left the scope's two change bits open, they are filled in here: 4 if the
        // composer reports the scope changed, 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(columnScope) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 18, which needs the scope bits to
        // read 2 (unchanged).
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            String label = StringResources_androidKt.stringResource(2131427656, composer, 0);
            // The switch shows off while the permission is missing, even if the setting itself is
            // on.
            boolean checked = this.settings.location && (Boolean) this.permissionState.getValue();
            boolean inputsChanged = composer.changedInstance(this.scope) | composer.changedInstance(this.launcher) | composer.changedInstance(this.permissionState) | composer.changedInstance(this.repository);
            Object onChange = composer.rememberedValue();
            // The callback is rebuilt when any captured instance changed or nothing is remembered
            // yet (the Empty marker on first composition).
            if (inputsChanged || onChange == Composer.Companion.getEmpty()) {
                SwitchLambda toggle = new SwitchLambda((byte) 2);
                onChange = toggle;
                toggle.first = this.scope;
                toggle.second = this.launcher;
                toggle.third = this.permissionState;
                toggle.fourth = this.repository;
                // Publishes the four field writes before the lambda is stored as the remembered
                // value.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(onChange);
            }
            // No icon (0) and no subtitle (defaults bit 32).
            SettingsItem.SettingsSwitch(columnScope, 0, label, checked, (Function1) onChange, null, composer, changed & 14, 32);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
