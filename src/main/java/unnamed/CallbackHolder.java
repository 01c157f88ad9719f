/*
 * Abstract base that stores one Kotlin two-argument function, fixed at construction for
 * subclasses.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

// Holds a two-argument callback
public abstract class CallbackHolder {
    public final Function2 callback;

    public CallbackHolder(Function2 callback) {
        this.callback = callback;
    }
}
