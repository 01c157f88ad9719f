/*
 * Map key built from a kind byte and a Method. It compares only kind and the method's name, so
 * overloads sharing a name produce equal keys.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ProxyMethodKey {
    public byte kind;
    public Method method;

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if (this == obj) {
            return true;
        }

        if (obj instanceof ProxyMethodKey) {
            ProxyMethodKey obj2 = (ProxyMethodKey) obj;
            if (kind == obj2.kind) {
                equals = method.getName().equals(obj2.method.getName());
                return equals;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: kind 2 adds 62 to the name's hash. Equal keys share both parts, so hashCode
        // stays consistent with equals.
        int kindHash = kind * 31;
        return method.getName().hashCode() + kindHash;
    }
}
