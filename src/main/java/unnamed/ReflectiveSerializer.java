package unnamed;

/**
 * Encodes any SerializableValue as two elements: its class name at index 0, then the value written
 * with that class's own serializer at index 1.
 */
public final class ReflectiveSerializer implements ValueCodec {
    public SerialDesc descriptor;

    // The concrete class name is stored first, so its serializer can be looked up before the value is read
    @Override
    public final Object decode(Decoder decoder) {
        try {
            SerialDesc descriptor = this.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int index = composite.decodeElementIndex(descriptor);
            // A class name that cannot be loaded throws ClassNotFoundException, which rethrow
            // passes on unwrapped.
            ValueCodec serializer = SerializerUtils.serializer(ClassUtils.kotlinClass(Class.forName(composite.decodeStringElement(descriptor, index))));
            int valueIndex = composite.decodeElementIndex(descriptor);
            Object decoded = composite.decodeSerializableElement(descriptor, valueIndex, (ValueCodec)serializer, null);
            // A null decoded value throws NullPointerException.
            decoded.getClass();
            SerializableValue value = (SerializableValue)decoded;
            composite.endStructure(descriptor);
            return value;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void encode(ControlPanel encoder, Object value1) {
        SerializableValue value = (SerializableValue)value1;
        SerialDesc descriptor = this.descriptor;
        ControlPanel composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, value.getClass().getName());
        composite.encodeSerializableElement(descriptor, 1, (ValueCodec)SerializerUtils.serializer(ClassUtils.kotlinClass(value.getClass())), value);
        composite.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor descriptor() {
        return this.descriptor;
    }

    /**
     * Throws the given Throwable unchanged, even a checked one. The cast is unchecked, so it never
     * adds a ClassCastException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
