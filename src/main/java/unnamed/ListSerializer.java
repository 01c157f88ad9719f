/*
 * Reads and writes a JsonArray as a list of JsonElement values and reports JsonArraySerializer's
 * descriptor as its own. Both directions first require a JSON-format decoder or encoder;
 * asJsonDecoder and asJsonEncoder throw for any other format.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElementSerializersKt;

/**
 * Encodes a JsonArray as a list structure whose elements all go through JsonElementSerializer.
 */
public final class ListSerializer implements KSerializer {
    public static final ListSerializer INSTANCE = new ListSerializer();
    public static final SerialDescriptor descriptor = JsonArraySerializer.INSTANCE.getDescriptor();

    @Override
    public final Object deserialize(Decoder decoder) {
        // The result is discarded, so the call only checks that the decoder is a JSON decoder.
        JsonElementSerializersKt.asJsonDecoder(decoder);
        JsonElementSerializer elementCodec = JsonElementSerializer.INSTANCE;
        // Reads every element with JsonElementSerializer through a generic list serializer, then
        // wraps the list in a JsonArray.
        List list = (List) new ArrayListSerializer(elementCodec).deserialize(decoder);
        list.getClass();
        JsonArray arrayValue = new JsonArray(list);
        return arrayValue;
    }

    @Override
    public final void serialize(Encoder controlPanel, Object obj) {
        // obj must be a JsonArray, which is also treated as a Collection for its size and
        // iterator.
        Collection value = (JsonArray) obj;
        value.getClass();
        JsonElementSerializersKt.asJsonEncoder(controlPanel);
        KSerializer serializer = JsonElementSerializer.INSTANCE;
        // Builds a list descriptor on each call from the element descriptor, rather than using the
        // cached descriptor.
        ArrayListClassDesc listDescriptor = new ArrayListClassDesc(Objects.requireNonNull(serializer.getDescriptor()));
        // size is read once, and the loop writes exactly that many elements at indices 0 to
        // size-1; an empty array produces an empty structure.
        int size = value.size();
        CompositeEncoder encoder = controlPanel.beginStructure(listDescriptor);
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
