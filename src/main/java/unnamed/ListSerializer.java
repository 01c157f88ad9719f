package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElementSerializersKt;

/**
 * Encodes a JsonArrayValue as a list structure whose elements all go through ElementCodec.
 */
public final class ListSerializer implements ValueCodec {
    public static final ListSerializer INSTANCE = new ListSerializer();
    public static final ArrayDescriptor descriptor = ArrayDescriptor.INSTANCE;

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        JsonElementSerializersKt.asJsonDecoder(decoder);
        ElementCodec elementCodec = ElementCodec.INSTANCE;
        List list = (List) new ListCodec(elementCodec).decode(decoder);
        list.getClass();
        JsonArrayValue arrayValue = new JsonArrayValue();
        arrayValue.content = list;
        return arrayValue;
    }

    @Override
    public final void serialize(ControlPanel controlPanel, Object obj) {
        // obj must be a JsonArrayValue, which is also treated as a Collection for its size and
        // iterator.
        Collection value = (JsonArrayValue) obj;
        value.getClass();
        JsonElementSerializersKt.asJsonEncoder(controlPanel);
        ValueCodec serializer = ElementCodec.INSTANCE;
        // The list descriptor is built again on every call from the element codec's descriptor.
        ListTypeDescriptor listDescriptor = new ListTypeDescriptor(Objects.requireNonNull(serializer.getDescriptor()), (byte) 1);
        // size is read before encoding starts and drives the loop, so the iterator must yield
        // exactly that many elements.
        int size = value.size();
        ControlPanel encoder = controlPanel.beginStructure(listDescriptor);
        Iterator it = value.iterator();
        for (int i = 0; i < size; i++) {
            encoder.encodeSerializableElement(listDescriptor, i, serializer, it.next());
        }
        encoder.endStructure(listDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
