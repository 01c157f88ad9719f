/*
 * Holds a reference to a Kotlin callable: its bound receiver, owning class, name and signature,
 * and whether it is top-level. compute returns the reference itself. getOwner turns the owning
 * class into a declaration container.
 */
package unnamed;

import kotlin.jvm.internal.PackageReference;
import java.io.Serializable;
import java.lang.invoke.VarHandle;
import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;

public abstract class CallableReference implements KCallable, Serializable {

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {

        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.topLevel = isTopLevel;
    }

    /**
     * Transient, so it is not written when the reference is serialized.
     */
    public transient KCallable callable;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean topLevel;

    public KCallable compute() {
        return this;
    }

    // Top-level references belong to a package, others to their class.
    public final KDeclarationContainer getOwner() {
        boolean topLevel = this.topLevel;
        Class owner = this.owner;
        if (topLevel) {
            // The empty string is passed as the second argument. The fence orders the stores that
            // build the object before it is returned.
            PackageReference reference = new PackageReference(owner, "");
            VarHandle.storeStoreFence();
            return reference;
        }
        return Reflection.createKotlinClass(owner);
    }
}
