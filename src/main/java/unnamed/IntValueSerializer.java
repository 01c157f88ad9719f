/*
 * Kotlinx serializer for IntValue as a structure with one required Int element named value:
 * serialize writes that element, and deserialize loops over element indices, rejects unknown ones
 * and fails if value never appeared.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class IntValueSerializer implements GeneratedSerializer {
    public static final IntValueSerializer INSTANCE = new IntValueSerializer();
    /**
     * Built once in the static block below, with the single element marked as not optional.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        PluginGeneratedSerialDescriptor objectDescriptor = new PluginGeneratedSerialDescriptor("androidx.savedstate.serialization.serializers.IntValue",
                INSTANCE, 1);
        objectDescriptor.addElement("value", false);
        descriptor = objectDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = IntValueSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Bit mask of elements read; bit 0 means value was seen.
        int readFields = 0;
        int value = 0;
        boolean readAll = true;
        while (readAll) {
            int element = compositeDecoder.decodeElementIndex(descriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (element == -1) {
                readAll = false;
            } else if (element == 0) {
                // If value appears twice, the later one wins.
                value = compositeDecoder.decodeIntElement(descriptor, 0);
                readFields = 1;
            } else {
                // Any index other than 0 is not part of this descriptor.
                throw new UnknownFieldException(element);
            }
        }
        compositeDecoder.endStructure(descriptor);
        // Example: an input with no value element leaves readFields at 0, which differs from the
        // required mask 0x1 and throws MissingFieldException; throw null is never reached.
        if (readFields != 0x1) {
            PluginExceptionsKt.throwMissingFieldException(readFields, 0x1, IntValueSerializer.descriptor);
            throw null;
        }
        // The object is created empty and its value filled in afterwards.
        IntValue result = new IntValue();
        result.value = value;
        return result;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        IntValue intValue = (IntValue) value;
        // A null IntValue fails here with a NullPointerException.
        intValue.getClass();
        SerialDescriptor descriptor = IntValueSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        int rawValue = intValue.value;

        compositeEncoder.encodeIntElement(descriptor, 0, rawValue);
        compositeEncoder.endStructure(descriptor);
    }
}
