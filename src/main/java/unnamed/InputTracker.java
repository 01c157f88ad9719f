/*
 * Wraps a Handler2 and routes input to it, falling back to fixed results once the handler is gone.
 * reset releases the handler and drops its bindings, after which canHandle returns false and
 * dispatch returns IGNORED.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class InputTracker {
    public int flags;
    public StateCheck condition;
    public Function2 listener;
    public int counter;
    public InputBinding binder;
    public ArrayMapStorage sink;
    public Handler2 handler;

    public InputTracker(Handler2 handler) {
        this.handler = handler;
    }

    public final boolean canHandle() {
        if (this.handler == null) {
            return false;
        }

        StateCheck condition = this.condition;
        if (condition != null) {
            return condition.test();
        }

        return false;
    }

    public final HandleResult dispatch(Object input) {
        Handler2 handler = this.handler;
        if (handler != null) {
            HandleResult result = handler.handle(this, input);
            if (result != null) {
                return result;
            }
        }

        // Reached both when no handler is attached and when the handler returns null.
        return HandleResult.IGNORED;
    }

    public final void reset() {
        Handler2 handler = this.handler;
        if (handler != null) {
            handler.release();
        }

        this.handler = null;
        this.binder = null;
        this.sink = null;
        this.listener = null;
    }

    public final void setActive(boolean value) {
        if (value) {
            this.flags |= 32;
        } else {
            // -33 is every bit except 32, so only that bit is cleared: flags 33 becomes 1 and the
            // other bits stay as they were.
            this.flags &= -33;
        }
    }
}
