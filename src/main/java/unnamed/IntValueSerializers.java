/*
 * Returns the shared IntValueSerializer instance used to encode and decode IntValue.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class IntValueSerializers {
    public final KSerializer serializer() {
        return IntValueSerializer.INSTANCE;
    }
}
