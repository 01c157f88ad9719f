package unnamed;

import android.content.Context;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Effect of the General page (kind 2): refreshes the location-permission state from the context when
 * the page enters the composition; nothing to undo on dispose.
 */
public final class OnRequest implements Function1 {
    public final byte kind;
    public Context context;
    public MutableState permissionState;

    public OnRequest(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        this.permissionState.setValue(CameraPermissionScreens.hasLocationPermission(this.context));
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
            }
        };
    }
}
