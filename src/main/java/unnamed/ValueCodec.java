package unnamed;

/**
 * Encodes and decodes values with the shape given by descriptor().
 */
public interface ValueCodec {
    Object decode(ValueDecoder decoder);

    void encode(ControlPanel controlPanel, Object obj);

    ElementDescriptor descriptor();
}
