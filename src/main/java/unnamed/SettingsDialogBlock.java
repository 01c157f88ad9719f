package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Body of the General settings page (kind 0): the list whose rows PermissionLambda tag 2 adds from
 * the settings, the cameras and the location-permission launcher and state.
 */
public final class SettingsDialogBlock implements Function3 {
    public final byte kind;
    public SettingsSnapshot settings;
    public CoroutineScope scope;
    public CameraSettingsRepository repository;
    public List cameras;
    public ManagedActivityResultLauncher launcher;
    public MutableState permissionState;

    public SettingsDialogBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The column scope is not read, so only bit 0 and the skip bit 16 decide.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // The builder is rebuilt when any capture changes; it is keyed like the other settings rows.
            boolean inputsChanged = composer.changedInstance(this.cameras) | composer.changedInstance(this.settings) | composer.changedInstance(this.scope) | composer.changedInstance(this.repository) | composer.changedInstance(this.launcher) | composer.changedInstance(this.permissionState);
            Object rememberedBuilder = composer.rememberedValue();
            if (inputsChanged || rememberedBuilder == Composer.Companion.getEmpty()) {
                PermissionLambda builder = new PermissionLambda((byte) 2);
                rememberedBuilder = builder;
                builder.first = this.cameras;
                builder.second = this.settings;
                builder.third = this.scope;
                builder.fourth = this.repository;
                builder.fifth = this.launcher;
                builder.sixth = this.permissionState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedBuilder);
            }
            UiKit.list((Function1) rememberedBuilder, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
