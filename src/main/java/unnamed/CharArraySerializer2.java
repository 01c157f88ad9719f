/*
 * Serializes a CharArrayValue as a structure with one element, "value", whose char array is
 * handled by CharArrayCodec. The shared descriptor is built once in the static block. deserialize
 * reads element indices until the decoder reports the end, requires that element 0 was seen, and
 * only then builds the result. serialize writes element 0 and closes the structure.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class CharArraySerializer2 implements PluginCodec {
    public static final CharArraySerializer2 INSTANCE;
    /**
     * Shared by every call; its single element "value" is the index 0 used when reading and when
     * writing.
     */
    private static final SerialDescriptor descriptor;

    static {
        CharArraySerializer2 charArraySerializer2 = new CharArraySerializer2();
        INSTANCE = charArraySerializer2;
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("androidx.savedstate.serialization.serializers.CharArrayValue", charArraySerializer2, 1);
        generatedDescriptor.addElement("value", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(ValueReader decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        StructureReader beginStructure = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        int seen = 0;
        char[] value = null;
        while (reading) {
            // A result of -1 ends the loop; any index other than 0 is rejected, so unknown
            // elements fail instead of being skipped.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    throw new UnexpectedIndexException(decodeElementIndex);
                }
                // The earlier value is passed back in, so a repeated element is decoded with the
                // previous array available to the codec.
                value = (char[]) beginStructure.decodeSerializableElement(serialDescriptor, 0, CharArrayCodec.INSTANCE, value);
                seen = 1;
                continue;
            }
            reading = false;
        }
        beginStructure.endStructure(serialDescriptor);
        // seen stays 0 when the input had no "value" element; the missing-field report names the
        // descriptor, and the throw keeps execution from reaching the constructor below.
        if (1 != seen) {
            MathUtils2.throwMissingFieldException(seen, 1, descriptor);
            throw null;
        }
        CharArrayValue charArrayValue = new CharArrayValue();
        charArrayValue.value = value;
        return charArrayValue;
    }

    @Override
    public final void serialize(ControlPanel encoder, Object object) {
        CharArrayValue value = (CharArrayValue) object;
        SerialDescriptor serialDescriptor = descriptor;
        ControlPanel output = encoder.beginStructure(serialDescriptor);
        output.encodeSerializableElement(serialDescriptor, 0, CharArrayCodec.INSTANCE, value.value);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final ValueCodec[] childSerializers() {
        return new ValueCodec[]{CharArrayCodec.INSTANCE};
    }

    @Override
    public final ValueCodec[] typeParametersSerializers() {
        return SettingsItem.EMPTY_SERIALIZERS;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
