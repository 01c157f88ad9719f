package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ResolverLaunchContinuation implements Function1 {
    public Context context;
    public ResolveInfo resolveInfo;
    public LaunchCallback callback;
    public long sessionId;

    /**
     * Launches first, then closes the given scope; if launch throws, close is never reached.
     */
    @Override
    public final Object invoke(Object obj) {
        ScopeHandle scope = (ScopeHandle) obj;
        ShareLauncher.instance.launch(context, resolveInfo, Boolean.FALSE, callback, SessionId.box(sessionId));
        scope.close();
        return Unit.INSTANCE;
    }
}
