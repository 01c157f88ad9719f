/*
 * Gives Kotlin-style names and instance checks for the Java class in jClass without Kotlin
 * reflection. Names come from em.l (qualified) and em.V (simple), with Java names as the fallback
 * and separate handling for arrays. Instance checks use the static arity table so that function
 * interfaces match lambdas by arity. Equality and hashing both go through rk.R, which keeps them
 * consistent, and jClass must be set before any method is called.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class ClassReference implements gu {
    // Maps each function interface class to its arity
    public static final Map FUNCTION_ARITIES;
    /**
     * Every method dereferences this first, so a null value fails with NullPointerException.
     */
    public Class jClass;

    static {
        // The classes are listed in arity order so each list index is the arity, e.g. Function3
        // sits at index 3.
        Iterable functionClasses = CollectionsKt.listOf(new Class[]{Function0.class, Function1.class, Function2.class, Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class});
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(functionClasses, 10));
        int index = 0;
        for (Object next : functionClasses) {
            int nextIndex = index + 1;
            // Guards the counter against wrapping negative; with 23 entries it stays between 0 and
            // 22.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            arrayList.add(new Pair((Class) next, Integer.valueOf(index)));
            index = nextIndex;
        }
        // The map ends with 23 entries, from Function0 to 0 through Function22 to 22.
        FUNCTION_ARITIES = MapsKt.toMap(arrayList);
    }

    public final String getQualifiedName() {
        Class cls = this.jClass;
        cls.getClass();
        // Anonymous and local classes have no qualified name, so both yield null.
        if (cls.isAnonymousClass() || cls.isLocalClass()) {
            return null;
        }
        if (!cls.isArray()) {
            // em.l's result wins, and the Java canonical name is used only when em.l returns null.
            String qualifiedName = em.l(cls.getName());
            if (qualifiedName == null) {
                qualifiedName = cls.getCanonicalName();
            }
            return qualifiedName;
        }
        Class<?> componentType = cls.getComponentType();
        // For a primitive component, a name N from em.l becomes N followed by "Array"; object
        // arrays and components em.l cannot name fall through to kotlin.Array.
        if (componentType.isPrimitive()) {
            String primitiveName = em.l(componentType.getName());
            String arrayName = primitiveName != null ? primitiveName.concat("Array") : null;
            if (arrayName != null) {
                return arrayName;
            }
        }
        return "kotlin.Array";
    }

    public final String getSimpleName() {
        Class cls = this.jClass;
        cls.getClass();
        // Only anonymous classes give null here; local classes still get a name below.
        if (cls.isAnonymousClass()) {
            return null;
        }
        if (cls.isLocalClass()) {
            // Drops an "enclosingName$" prefix when present and keeps the whole simple name
            // otherwise, e.g. "run$Helper" declared inside method run becomes "Helper".
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                return StringsKt.substringAfter(simpleName, enclosingMethod.getName() + "$", simpleName);
            }
            Constructor<?> enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringsKt.substringAfter(simpleName, enclosingConstructor.getName() + "$", simpleName);
            }
            // With neither an enclosing method nor an enclosing constructor, the text after the
            // first '$' is kept, or the whole name when it has no '$'.
            int dollarIndex = StringsKt.indexOf(simpleName, '$', 0, false);
            if (dollarIndex == -1) {
                return simpleName;
            }
            return simpleName.substring(dollarIndex + 1, simpleName.length());
        }
        if (!cls.isArray()) {
            // em.V supplies the name, and Java's getSimpleName is used when it returns null.
            String kotlinName = em.V(cls.getName());
            return kotlinName == null ? cls.getSimpleName() : kotlinName;
        }
        Class<?> componentType = cls.getComponentType();
        if (componentType.isPrimitive()) {
            String primitiveName = em.V(componentType.getName());
            String arrayName = primitiveName != null ? primitiveName.concat("Array") : null;
            if (arrayName != null) {
                return arrayName;
            }
        }
        return "Array";
    }

    public final boolean isInstanceOf(Object obj) {
        Class cls = this.jClass;
        cls.getClass();
        Map arities = FUNCTION_ARITIES;
        arities.getClass();
        // Function0 to Function22 are checked by lambda arity through TypeIntrinsics. A primitive
        // class is swapped for its boxed type because isInstance on a primitive class is false for
        // every object; e.g. int.class becomes Integer, so an Integer 5 matches.
        Integer arity = (Integer) arities.get(cls);
        return arity != null ? TypeIntrinsics.isFunctionOfArity(obj, arity.intValue()) : (cls.isPrimitive() ? JvmClassMappingKt.getJavaObjectType(JvmClassMappingKt.getKotlinClass(cls)) : cls).isInstance(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Both sides go through rk.R, and hashCode uses the same value, so equal references hash
        // alike.
        return (obj instanceof ClassReference) && rk.R(this).equals(rk.R((ClassReference) obj));
    }

    @Override
    public final int hashCode() {
        return rk.R(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
