package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

/**
 * Wraps a Java class and derives its names without full Kotlin reflection, as toString states.
 */
public final class ClassReference implements gu {
    // Maps each function interface class to its arity
    public static final Map FUNCTION_ARITIES;
    public Class jClass;

    static {
        // Each class's position in this list is its arity, so the order must not change: tl0 maps
        // to 0, em0 to 1, im0 to 2, jm0 to 3.
        Iterable functionClasses = lv.c0(new Class[]{tl0.class, em0.class, im0.class, jm0.class, km0.class, lm0.class, mm0.class, nm0.class, om0.class, pm0.class, ul0.class, vl0.class, wl0.class, xl0.class, yl0.class, zl0.class, am0.class, bm0.class, cm0.class, dm0.class, fm0.class, gm0.class, hm0.class});
        ArrayList arrayList = new ArrayList(mv.h0(functionClasses, 10));
        int index = 0;
        for (Object next : functionClasses) {
            int nextIndex = index + 1;
            // Reachable only if the counter wrapped negative, which a list of 23 entries cannot
            // cause.
            if (index < 0) {
                lv.g0();
                throw null;
            }
            arrayList.add(new uj1((Class) next, Integer.valueOf(index)));
            index = nextIndex;
        }
        FUNCTION_ARITIES = i61.n0(arrayList);
    }

    public final String getQualifiedName() {
        Class cls = this.jClass;
        cls.getClass();
        // Anonymous and local classes have no qualified name, so null is returned.
        if (cls.isAnonymousClass() || cls.isLocalClass()) {
            return null;
        }
        if (!cls.isArray()) {
            // When em.l gives no name for the class, its canonical name is used.
            String qualifiedName = em.l(cls.getName());
            if (qualifiedName == null) {
                qualifiedName = cls.getCanonicalName();
            }
            return qualifiedName;
        }
        Class<?> componentType = cls.getComponentType();
        if (componentType.isPrimitive()) {
            String primitiveName = em.l(componentType.getName());
            // A primitive array gets its component's name with "Array" appended; all other arrays
            // are "kotlin.Array".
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
        if (cls.isAnonymousClass()) {
            return null;
        }
        if (cls.isLocalClass()) {
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                return ae2.w0(simpleName, enclosingMethod.getName() + "$", simpleName);
            }
            Constructor<?> enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return ae2.w0(simpleName, enclosingConstructor.getName() + "$", simpleName);
            }
            // Without an enclosing method or constructor, the part after dollarIndex is returned,
            // or the whole name when there is none.
            int dollarIndex = ae2.k0(simpleName, '$', 0, 6);
            if (dollarIndex == -1) {
                return simpleName;
            }
            return simpleName.substring(dollarIndex + 1, simpleName.length());
        }
        if (!cls.isArray()) {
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
        Integer arity = (Integer) arities.get(cls);
        // Function interfaces are matched by arity through im2.K. A primitive class is first
        // passed through rk.R(bu1.a(...)), since isInstance on a primitive class is always false.
        return arity != null ? im2.K(arity.intValue(), obj) : (cls.isPrimitive() ? rk.R(bu1.a(cls)) : cls).isInstance(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode both go through rk.R, which keeps them consistent.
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
