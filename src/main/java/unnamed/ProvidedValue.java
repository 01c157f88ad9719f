/*
 * Holds a value supplied for a CompositionLocal, together with flags, an optional snapshot
 * mutation policy and a state; getValue returns the stored value unless the entry is constant.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class ProvidedValue {
    public final boolean isConstant;
    public final boolean isOverridable;
    public boolean isValid;
    public final CompositionLocal provider;
    public final MutableState scope;
    public final SnapshotMutationPolicy valueFactory;
    public final Object value;

    public ProvidedValue(CompositionLocal provider, Object value, boolean isConstant, SnapshotMutationPolicy valueFactory, MutableState scope, boolean isOverridable) {
        this.provider = provider;
        this.isConstant = isConstant;
        this.valueFactory = valueFactory;
        this.scope = scope;
        this.isOverridable = isOverridable;
        this.value = value;
        // isValid starts true and is the only field that can change later.
        this.isValid = true;
    }

    public final Object getValue() {
        if (this.isConstant) {
            return null;
        }
        Object obj = this.value;
        // A non-constant entry with a null value is reported as unexpected and Log2.crash is
        // called; null comes back only if both of those return.
        if (obj != null) {
            return obj;
        }
        Diagnostics.report("Unexpected form of a provided value");
        Log2.crash();
        return null;
    }
}
