package unnamed;

import android.app.Activity;
import android.content.Context;

import java.lang.invoke.VarHandle;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * When enabledFlow is true the protected action is launched directly. Otherwise an authentication
 * prompt is shown, and its result goes to an AuthResultHandler.
 */
public final class AuthFlowTask implements Function0 {
    public final Activity activity;
    public final Authenticator authenticator;
    public final CoroutineScope scope;
    public final MutableState enabledFlow;
    public final Context context;
    public final ActionList callback;
    public final MutableState promptFlow;
    public final MutexRunner params;
    public final String title;

    public AuthFlowTask(Activity activity, Authenticator authenticator, CoroutineScope taskScope, MutableState stateFlow, Context context, ActionList actionList, MutableState promptFlow, MutexRunner mutexRunner, String str) {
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
        if (((Boolean) this.enabledFlow.getValue()).booleanValue()) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProtectedActionTask(this.params, this.title, null, (byte) 0));
        } else {
            // Whether authentication is possible is passed to showPrompt, so the prompt is still
            // shown when it is not.
            a = this.authenticator.canAuthenticate();
            AuthResultHandler handler = new AuthResultHandler((byte) 0);
            handler.context = this.context;
            handler.callback = this.callback;
            handler.promptFlow = this.promptFlow;
            // The fence publishes the handler's three fields before the handler is passed to
            // another component.
            VarHandle.storeStoreFence();
            ControlPanel.showPrompt(this.activity, a, handler);
        }
        return Unit.INSTANCE;
    }
}
