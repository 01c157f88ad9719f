/*
 * Builds a navigation callback on demand, chosen by kind. Kind 0 creates a callback and adds it to
 * the host's dispatcher; any other kind wraps the host in a WrappedCallback.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;

public final class NavigationCallbackFactory implements Function0 {
    public final byte kind;
    public NavigationHost host;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavigationCallback navigationCallback = new NavigationCallback();
                this.host.getNavigationEventDispatcher().addCallback(navigationCallback);
                return navigationCallback;
            default:
                NavigationWrapper navigationWrapper = new NavigationWrapper((byte) 11);
                navigationWrapper.host = this.host;
                // Orders the host write before the wrapper is published.
                VarHandle.storeStoreFence();
                return new WrappedCallback(navigationWrapper);
        }
    }

    public NavigationCallbackFactory(byte b) {
        this.kind = b;
    }
}
