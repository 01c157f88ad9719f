/*
 * Base class for property references. Two references are equal when owner, name, signature and
 * bound receiver all match; otherwise it compares against the reflected property. toString prefers
 * the reflected form and falls back to a plain text when reflection yields only this object.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public abstract class PropertyReference extends CallableReference implements KProperty
{

    public final boolean selfReflecting;

    public PropertyReference(Object receiver, Class owner, String name, String signature) {
        super(receiver, owner, name, signature, true);
        // Always false here, so getReflected always goes through compute().
        this.selfReflecting = false;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PropertyReference) {
            final CallableReference other = (PropertyReference)o;
            // References to the same property with different bound receivers are not equal.
            return this.getOwner().equals(other.getOwner()) && getName().equals(other.getName()) && getSignature().equals(other.getSignature()) && Intrinsics.areEqual(receiver, other.getBoundReceiver());
        }
        // A non-reference KProperty is compared with this object's reflected form, not its fields.
        return o instanceof KProperty && o.equals(this.getReflected());
    }

    public final KCallable getReflected() {
        if (this.selfReflecting) {
            return this;
        }
        KCallable reflected;
        reflected = this.compute();
        return reflected;
    }

    @Override
    public final int hashCode() {
        // The receiver is left out of the hash; this stays consistent because equal references
        // share owner, name and signature.
        return (this.getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode();
    }

    @Override
    public final String toString() {
        final KCallable reflected = this.getReflected();
        // If compute() returned another object, its text is used; only a self-result prints the
        // fallback below.
        if (reflected != this) {
            return reflected.toString();
        }
        return "property " + this.getName() + " (Kotlin reflection is not available)";
    }
}
