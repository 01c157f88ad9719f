package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Permission request actions. Tag 4 is the button of the camera permission screen: once the
 * permission is permanently denied (requestState) it opens the system App info page, otherwise it
 * asks for CAMERA (after unlocking on a secure launch). Tag 2 asks for the location permissions
 * through actions. Tag 5 is the plain CAMERA request tag 4 hands on. Tag 0 is the microphone prompt
 * once unlocked (AuthFlowTask): App info after a permanent denial, else the RECORD_AUDIO request.
 */
public final class PermissionRequestLambda implements Function0 {
    public final byte tag;
    public Activity activity;
    public LaunchMode spec;
    public Context context;
    public ActivityResultLauncher launcher;
    public MutableState requestState;
    public ActivityResultLauncher actions;

    public PermissionRequestLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 2:
                this.actions.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                return Unit.INSTANCE;
            case 5:
                this.launcher.launch("android.permission.CAMERA");
                return Unit.INSTANCE;
            case 0:
                if (!(Boolean) this.requestState.getValue()) {
                    this.launcher.launch("android.permission.RECORD_AUDIO");
                    return Unit.INSTANCE;
                }
                // falls through: a permanent denial opens App info
            default:
                if ((Boolean) this.requestState.getValue()) {
                    Uri pkgUri = Uri.fromParts("package", this.context.getPackageName(), null);
                    // 0x10000000 is FLAG_ACTIVITY_NEW_TASK; the context may not be an Activity.
                    this.context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", pkgUri).addFlags(0x10000000));
                    return Unit.INSTANCE;
                }
                PermissionRequestLambda request = new PermissionRequestLambda((byte) 5);
                request.launcher = this.launcher;
                VarHandle.storeStoreFence();
                PermissionHelper.requestPermissions(this.activity, this.spec.isEssential(), request);
                return Unit.INSTANCE;
        }
    }
}
