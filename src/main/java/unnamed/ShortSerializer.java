/*
 * kotlinx.serialization serializer for Short values, shared through a single instance and a
 * primitive descriptor named kotlin.Short.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class ShortSerializer implements KSerializer {
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveSerialDescriptor DESCRIPTOR;

    static {
        PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT.INSTANCE);
        DESCRIPTOR = descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // The value is boxed to a Short when returned as Object.
        short value = decoder.decodeShort();
        return value;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed with shortValue, so out-of-range values wrap; for
        // example, Integer 40000 becomes -25536.
        short value = ((Number) obj).shortValue();
        encoder.encodeShort(value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Returns the same descriptor built in the static block on every call.
        PrimitiveSerialDescriptor descriptor = DESCRIPTOR;
        return descriptor;
    }
}
