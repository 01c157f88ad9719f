/*
 * Serializes CharValue with kotlinx.serialization as a structure holding one element. A single
 * shared INSTANCE owns a plugin-style descriptor with one required element, "value", at index 0.
 * serialize writes the char into that slot. deserialize reads element indices until the decoder
 * reports the end, and it builds the object only after confirming the slot was seen.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.CharSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class CharValueSerializer implements GeneratedSerializer {
    public static final CharValueSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CharValueSerializer charValueSerializer = new CharValueSerializer();
        INSTANCE = charValueSerializer;
        // The last argument, 1, is the element count and must match the single addElement call
        // below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("androidx.savedstate.serialization.serializers.CharValue", charValueSerializer, 1);
        // false marks the element as required, which is why deserialize rejects input that lacks
        // it.
        generatedDescriptor.addElement("value", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(Encoder controlPanel, Object obj) {
        CharValue value = (CharValue) obj;
        // getClass() throws a NullPointerException for a null value before any structure is
        // opened.
        value.getClass();
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder encoder = controlPanel.beginStructure(pluginGeneratedSerialDescriptor);
        char c = value.value;
        encoder.encodeCharElement(pluginGeneratedSerialDescriptor, 0, c);
        encoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder structure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        boolean z = true;
        // i is a bit mask of the elements seen: bit 0 is set once "value" is decoded, so a
        // complete read ends with i == 1. A repeated "value" overwrites c and leaves the mask
        // unchanged.
        int i = 0;
        char c = 0;
        while (z) {
            // -1 means no more elements remain, and any index other than 0 is rejected as an
            // unknown field.
            int i2 = structure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (i2 != -1) {
                if (i2 != 0) {
                    throw new UnknownFieldException(i2);
                }
                c = structure.decodeCharElement(pluginGeneratedSerialDescriptor, 0);
                i |= 1;
            } else {
                z = false;
            }
        }
        structure.endStructure(pluginGeneratedSerialDescriptor);
        // If the field never arrived, i is still 0 and the missing "value" element is reported as
        // an exception.
        if (i != 1) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, descriptor);
            throw null;
        }
        CharValue value = new CharValue();
        value.value = c;
        return value;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One entry per element, in index order: the single char.
        return new KSerializer[]{CharSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // CharValue takes no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
