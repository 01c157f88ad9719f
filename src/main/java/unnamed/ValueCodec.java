package unnamed;

import kotlinx.serialization.encoding.Encoder;

/**
 * Encodes and decodes values with the shape given by descriptor().
 */
public interface ValueCodec {
    Object decode(ValueDecoder decoder);

    void encode(Encoder controlPanel, Object obj);

    ElementDescriptor descriptor();
}
