/*
 * Serves only to report target as its sole child serializer. deserialize, serialize and
 * getDescriptor all throw IllegalStateException, so it cannot encode, decode or describe anything
 * itself.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class SingleSlotAccessor implements GeneratedSerializer {
    public KSerializer target;

    @Override
    public final Object deserialize(Decoder input) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void serialize(Encoder output, Object value) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Always a one-element array, which holds target even when target is null.
        return new KSerializer[]{this.target};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }
}
