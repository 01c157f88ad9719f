/*
 * Lets any NavKey be written and read without knowing its concrete type ahead of time. serialize
 * records the runtime class name and hands off to that class's serializer, and deserialize
 * reverses the steps. The descriptor field must be set before either call, because both open the
 * structure with it.
 */
package unnamed;

import androidx.navigation3.runtime.NavKey;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Encodes any NavKey as two elements: its class name at index 0, then the value written
 * with that class's own serializer at index 1.
 */
public final class ReflectiveSerializer implements KSerializer {
    public SerialDescriptor descriptor;

    // The concrete class name is stored first, so its serializer can be looked up before the value is read
    @Override
    public final Object deserialize(Decoder decoder) {
        try {
            SerialDescriptor descriptor = this.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Element indices come from the decoder rather than being fixed at 0 and 1, but the
            // class name is still expected first and the value second. Class.forName resolves the
            // name through this class's loader, so the class must be visible to it.
            int index = composite.decodeElementIndex(descriptor);
            KSerializer serializer = SerializersKt.serializer(Reflection.getOrCreateKotlinClass(Class.forName(composite.decodeStringElement(descriptor, index))));
            int valueIndex = composite.decodeElementIndex(descriptor);
            Object decoded = composite.decodeSerializableElement(descriptor, valueIndex, (KSerializer)serializer, null);
            // A null decoded value fails here, before the cast; a decoded object whose class is
            // not a NavKey fails the cast with ClassCastException.
            decoded.getClass();
            NavKey value = (NavKey)decoded;
            composite.endStructure(descriptor);
            return value;
        } catch (Throwable th) {
            // Any failure, including the checked ClassNotFoundException, is thrown on unchanged.
            // The generic cast in rethrow lets a checked exception escape without being declared
            // or wrapped.
            throw rethrow(th);
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object value1) {
        NavKey value = (NavKey)value1;
        SerialDescriptor descriptor = this.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeStringElement(descriptor, 0, value.getClass().getName());
        // The serializer is looked up from the runtime class, so SerializersKt.serializer must be
        // able to find one for that class, or this call throws.
        composite.encodeSerializableElement(descriptor, 1, (KSerializer)SerializersKt.serializer(Reflection.getOrCreateKotlinClass(value.getClass())), value);
        composite.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
