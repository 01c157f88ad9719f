/*
 * Serializer contract: turns a value to and from a kotlinx.serialization encoder or decoder,
 * described by a SerialDescriptor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface ValueCodec {
    Object deserialize(Decoder decoder);

    void serialize(Encoder controlPanel, Object obj);

    SerialDescriptor getDescriptor();
}
