/*
 * Base for dispatchers that are also context elements found under INTERCEPTOR_KEY. get and
 * minusKey answer either that key directly or a PolymorphicKey whose base is that key, and the
 * key's cast function decides whether this instance matches. dispatch forwards to
 * DispatcherRegistry.defaultDispatcher unless a subclass overrides it. limitedParallelism wraps
 * this dispatcher in a BoundedDispatcher with its own queue and lock.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class DispatcherBase extends ContextElementBase implements ContextElement {
    public static final PolymorphicKey KEY;

    static {
        // KEY pairs INTERCEPTOR_KEY as base key with a CastFunction; the fence makes those field
        // writes visible before KEY is published to other threads.
        MotionPhotoTools k = MotionPhotoTools.INTERCEPTOR_KEY;
        CastFunction cast = new CastFunction((byte) 17);
        PolymorphicKey m = new PolymorphicKey();
        m.cast = cast;
        m.baseKey = k;
        VarHandle.storeStoreFence();
        KEY = m;
    }

    public DispatcherBase() {
        super(0);
        key = MotionPhotoTools.INTERCEPTOR_KEY;
    }

    public void dispatch(final Pipeline pipeline, final Runnable runnable) {
        DispatcherRegistry.defaultDispatcher.dispatch(pipeline, runnable);
    }

    public void dispatchYield(final Pipeline pipeline, final Runnable runnable) {
        this.dispatch(pipeline, runnable);
    }

    @Override
    public final ContextElement get(final ContextKey contextKey) {
        contextKey.getClass();
        if (contextKey instanceof PolymorphicKey) {
            final PolymorphicKey polymorphicKey = (PolymorphicKey) contextKey;
            // Matches when the key is this element's own key or a polymorphic key derived from it;
            // a null cast result falls through to return null.
            if (this.key == polymorphicKey || polymorphicKey.baseKey == this.key) {
                final ContextElement element = (ContextElement) polymorphicKey.cast.invoke(this);
                if (element != null) {
                    return element;
                }
            }
        } else if (MotionPhotoTools.INTERCEPTOR_KEY == contextKey) {
            return this;
        }
        return null;
    }

    public boolean isDispatchNeeded(final Pipeline pipeline) {
        // Only UnconfinedDispatcher instances report that no dispatch is needed.
        return !(this instanceof UnconfinedDispatcher);
    }

    public DispatcherBase limitedParallelism(final int n) {
        StreamUtil.checkParallelism(n);
        final BoundedDispatcher limited = new BoundedDispatcher();
        TaskScheduler scheduler;
        if (this instanceof TaskScheduler) {
            scheduler = (TaskScheduler) this;
        } else {
            scheduler = null;
        }
        // The bounded wrapper takes its delays from this dispatcher when it is a TaskScheduler,
        // and from DelayDefaults.instance otherwise.
        limited.delay = ((scheduler == null) ? DelayDefaults.instance : scheduler);
        limited.dispatcher = this;
        limited.parallelism = n;
        limited.queue = new TaskQueue();
        limited.lock = new Object();
        VarHandle.storeStoreFence();
        return limited;
    }

    @Override
    public final Pipeline minusKey(final ContextKey contextKey) {
        contextKey.getClass();
        if (contextKey instanceof PolymorphicKey) {
            final PolymorphicKey polymorphicKey = (PolymorphicKey) contextKey;
            if (this.key == polymorphicKey || polymorphicKey.baseKey == this.key) {
                // If the cast rejects this instance, the context is returned unchanged; otherwise
                // removing the key leaves an empty context.
                if ((ContextElement) polymorphicKey.cast.invoke(this) == null) {
                    return this;
                }
                return EmptyContext.INSTANCE;
            }
        } else if (MotionPhotoTools.INTERCEPTOR_KEY == contextKey) {
            return EmptyContext.INSTANCE;
        }
        return this;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append('@');
        sb.append(ComposeFunction.hexAddress(this));
        return sb.toString();
    }
}
