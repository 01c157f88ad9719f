/*
 * Exposes the shared ValueSerializer instance through serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ValueSerializerHolder {
    public final KSerializer serializer() {
        return ValueSerializer.INSTANCE;
    }
}
