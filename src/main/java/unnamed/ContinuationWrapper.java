/*
 * Passes a suspend scope and body straight to BaseWrapper's constructor, adding nothing.
 */
package unnamed;

public final class ContinuationWrapper extends BaseWrapper {
    public ContinuationWrapper(SuspendScope suspendScope, SuspendBody suspendBody) {
        super(suspendScope, suspendBody);
    }
}
