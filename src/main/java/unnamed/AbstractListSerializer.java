/*
 * Writes a list as a collection of sizeOf elements, each through the shared codec, and reads it
 * back one element at a time into an ArrayList builder; subclasses supply sizeOf, iteratorOf and
 * descriptor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AbstractListSerializer extends SerializerBase {
    public final ValueCodec codec;

    public AbstractListSerializer(ValueCodec primitiveSerializer) {
        this.codec = primitiveSerializer;
    }

    @Override
    public void encode(ControlPanel encoder, Object value) {
        int iSizeOf = sizeOf(value);
        ElementDescriptor intSerializerDescriptor = descriptor();
        intSerializerDescriptor.getClass();
        ControlPanel controlPanel = encoder.beginCollection(intSerializerDescriptor);
        Iterator it = iteratorOf(value);
        // Exactly sizeOf elements are taken from the iterator, so the count and the iterator must
        // agree.
        for (int i = 0; i < iSizeOf; i++) {
            controlPanel.encodeElement(descriptor(), i, (ValueCodec) this.codec, it.next());
        }
        controlPanel.endStructure(intSerializerDescriptor);
    }

    @Override
    public void decodeElement(ElementDecoder decoder, int index, Object builder) {
        insertItem(index, builder, decoder.decodeSerializableElement(descriptor(), index, (ValueCodec) this.codec, null));
    }

    public void insertItem(int index, Object builder, Object element) {
        ArrayList arrayList = (ArrayList) builder;
        arrayList.getClass();
        // ArrayList.add at an index past the current size throws, so elements must arrive in index
        // order starting from zero.
        arrayList.add(index, element);
    }
}
