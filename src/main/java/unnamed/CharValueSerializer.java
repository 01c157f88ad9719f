package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class CharValueSerializer implements GeneratedCodec {
    public static final CharValueSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CharValueSerializer charValueSerializer = new CharValueSerializer();
        INSTANCE = charValueSerializer;
        // The descriptor, with its single element "value" at index 0, is built once and shared by
        // every call.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("androidx.savedstate.serialization.serializers.CharValue", charValueSerializer, 1);
        generatedDescriptor.addElement("value", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(ControlPanel controlPanel, Object obj) {
        CharValue value = (CharValue) obj;
        value.getClass();
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        ControlPanel encoder = controlPanel.beginStructure(pluginGeneratedSerialDescriptor);
        char c = value.value;
        // The element index is written before the char, matching the index-driven loop in
        // deserialize.
        encoder.encodeElementIndex(pluginGeneratedSerialDescriptor, 0);
        encoder.encodeChar(c);
        encoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        StructureDecoder structure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        boolean z = true;
        int i = 0;
        char c = 0;
        // Indexes are read until -1 marks the end. Any index other than 0 throws
        // UnknownIndexException, and a repeated "value" keeps the last char read.
        while (z) {
            int i2 = structure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (i2 != -1) {
                if (i2 != 0) {
                    throw new UnknownIndexException(i2);
                }
                c = structure.decodeCharElement(pluginGeneratedSerialDescriptor, 0);
                // Bit 0 of i records that "value" was seen, so the check below reports input that
                // never contained it.
                i |= 1;
            } else {
                z = false;
            }
        }
        structure.endStructure(pluginGeneratedSerialDescriptor);
        if (i != 1) {
            MathUtils2.throwMissingFields(i, 1, descriptor);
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
    public final ValueCodec[] childSerializers() {
        // One child serializer, matching element 0's char type.
        return new ValueCodec[]{CharCodec.INSTANCE};
    }

    @Override
    public final ValueCodec[] typeParametersSerializers() {
        return SettingsItem.EMPTY_SERIALIZERS;
    }
}
