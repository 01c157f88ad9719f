package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

/**
 * Body of the Video settings page: the list SettingsScopeLambda builds. firstCheck offers the UHD
 * row, options are the frame rates, secondCheck (HLG) and flag (HEVC encoder) offer the HDR and
 * codec rows.
 */
public final class LocationSettingsRecomposer implements Function3 {
    public boolean firstCheck;
    public SettingsSnapshot settings;
    public CoroutineScope scope;
    public CameraSettingsRepository repository;
    public ArrayList options;
    public boolean secondCheck;
    public boolean flag;

    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The column scope is not read, so only bit 0 and the skip bit 16 decide.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            boolean inputsChanged = composer.changed(this.firstCheck) | composer.changedInstance(this.settings) | composer.changedInstance(this.scope) | composer.changedInstance(this.repository) | composer.changedInstance(this.options) | composer.changed(this.secondCheck) | composer.changed(this.flag);
            Object rememberedBuilder = composer.rememberedValue();
            if (inputsChanged || rememberedBuilder == Composer.Companion.getEmpty()) {
                SettingsScopeLambda builder = new SettingsScopeLambda();
                rememberedBuilder = builder;
                builder.isLast = this.settings;
                builder.settings = this.scope;
                builder.repository = this.repository;
                builder.hasHeader = this.firstCheck;
                builder.entries = this.options;
                builder.hasFooter = this.secondCheck;
                builder.expanded = this.flag;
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
