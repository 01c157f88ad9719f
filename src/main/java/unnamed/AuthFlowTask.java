/*
 * Runs each time it is invoked and branches on a Compose state flag. When enabledFlow holds true,
 * it launches a ShowMessageEffect coroutine in the given scope with the MutexRunner and the title.
 * Otherwise it builds a PermissionRequestLambda that carries the context, the launcher and the
 * prompt state. It then passes that handler, together with the launch mode's isEssential result,
 * to PermissionHelper.requestPermissions for the activity. Every input is fixed at construction,
 * so only the flag's current value differs between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

import java.lang.invoke.VarHandle;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * When enabledFlow is true the message title is shown. Otherwise the permission is asked for through
 * callback (PermissionRequestLambda tag 0), after an unlock on a secure launch.
 */
public final class AuthFlowTask implements Function0 {
    public final Activity activity;
    public final LaunchMode authenticator;
    public final CoroutineScope scope;
    public final MutableState enabledFlow;
    public final Context context;
    public final ActivityResultLauncher callback;
    public final MutableState promptFlow;
    public final MutexRunner params;
    public final String title;

    public AuthFlowTask(Activity activity, LaunchMode authenticator, CoroutineScope taskScope, MutableState stateFlow, Context context, ActivityResultLauncher actionList, MutableState promptFlow, MutexRunner mutexRunner, String str) {
        this.activity = activity;
        this.authenticator = authenticator;
        this.scope = taskScope;
        this.enabledFlow = stateFlow;
        this.context = context;
        this.callback = actionList;
        this.promptFlow = promptFlow;
        this.params = mutexRunner;
        this.title = str;
    }

    @Override
    public final Object invoke() {
        boolean a;
        // enabledFlow must hold a non-null Boolean, because unboxing a null value throws here.
        if (((Boolean) this.enabledFlow.getValue()).booleanValue()) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowMessageEffect(this.params, this.title, null, (byte) 0));
        } else {
            // A secure launch unlocks the device before the request.
            a = this.authenticator.isEssential();
            // Tag 0 selects the handler's behaviour, and its three fields are filled in before it
            // is handed out.
            PermissionRequestLambda handler = new PermissionRequestLambda((byte) 0);
            handler.context = this.context;
            handler.launcher = this.callback;
            handler.requestState = this.promptFlow;
            // The fence keeps the three field writes ordered before the handler is published to
            // requestPermissions, so another thread that receives it sees them set.
            VarHandle.storeStoreFence();
            PermissionHelper.requestPermissions(this.activity, a, handler);
        }
        return Unit.INSTANCE;
    }
}
