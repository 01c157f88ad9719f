package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * LaunchedEffect of CameraControls.PermissionGate while the camera permission is missing (state 8,
 * once merged into VideoCaptureContinuation): asks for android.permission.CAMERA once, unless
 * secondArg already holds true or the launch is a secure one (receiver isGranted), which asks for
 * an unlock first.
 */
public final class PermissionEffectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte state;
    public final Object firstArg;
    public final Object secondArg;
    public Object receiver;

    public PermissionEffectLambda(Object obj, Object obj2, Object obj3, Continuation continuation, byte b) {
        super(2, continuation);
        this.state = b;
        this.receiver = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        ((PermissionEffectLambda) create(coroutineScope, continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        return new PermissionEffectLambda((LaunchMode) this.receiver, (ActivityResultLauncher) this.firstArg, (MutableState) this.secondArg, continuation, (byte) 8);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableState granted = (MutableState) this.secondArg;
        // Asks for camera permission only when neither the flow nor the status shows
        // it granted.
        if (!(Boolean) granted.getValue() && !((LaunchMode) this.receiver).isGranted()) {
            ((ActivityResultLauncher) this.firstArg).launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
