/*
 * A function taking a ScopeHandle that launches the stored resolveInfo through ShareLauncher,
 * passing the stored context, the stored callback and the boxed sessionId, and then closes the
 * scope.
 */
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
     * Launches first, then closes the given scope, even if launch throws.
     */
    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a ScopeHandle throws ClassCastException before anything
        // launches.
        ScopeHandle scope = (ScopeHandle) obj;
        try {
            ShareLauncher.instance.launch(context, resolveInfo, Boolean.FALSE, callback, SessionId.box(sessionId));
        } finally {
            scope.close();
        }
        return Unit.INSTANCE;
    }
}
