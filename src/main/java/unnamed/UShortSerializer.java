/*
 * A kotlinx.serialization serializer that writes a UShortBox as an inline value over the short
 * serializer and reads it back into a new box. The single INSTANCE and the descriptor named
 * "kotlin.UShort" are created once in the static initializer, and getDescriptor, serialize and
 * deserialize all use that same descriptor.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;

public final class UShortSerializer implements KSerializer {

    public static final UShortSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Decoding goes through the inline decoder for this descriptor, so the value is read as a
        // bare short with no wrapping structure.
        short value = decoder.decodeInline(descriptor)
                .decodeShort();
        UShortBox box = new UShortBox();
        box.value = value;
        // The fence orders the store of the box's value before the box is returned to other code.
        VarHandle.storeStoreFence();
        return box;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The value must be a UShortBox; any other type throws ClassCastException, and null throws
        // NullPointerException.
        short unboxed = ((UShortBox) value).value;
        encoder.encodeInline(descriptor)
                .encodeShort(unboxed);
    }

    static {
        UShortSerializer serializer = new UShortSerializer();
        INSTANCE = serializer;
        // Built after INSTANCE is assigned; both are final and set exactly once here.
        descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UShort", ShortSerializer.INSTANCE);
    }
}
