package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import android.os.Bundle;
import android.util.Size;

/**
 * Serializer for android.util.Size that works only with Bundle encoders and decoders; any other
 * format fails.
 */
public final class SizeSerializer
        implements ValueCodec {

    public static final SizeSerializer instance;
    public static final SerialDescriptor descriptor;

    static {
        SizeSerializer serializer = new SizeSerializer();
        instance = serializer;
        // The descriptor has no element descriptors, since a Size is stored as one Bundle value.
        SerialDescriptor[] none = new SerialDescriptor[0];
        descriptor = SerialDescriptors.createDescriptor(
                "android.util.Size", none);
    }

    @Override
    public final SerialDescriptor descriptor() {
        return descriptor;
    }

    @Override
    public final Object decode(Decoder decoder) {
        Object present;
        if (decoder instanceof BundleDecoder) {
            BundleDecoder bundleDecoder = (BundleDecoder) decoder;
            Bundle bundle = bundleDecoder.bundle;
            String key = bundleDecoder.key;
            key.getClass();
            present = bundle.getSize(key);
            // A missing key throws instead of returning null, so decode never yields a null Size
            // from a Bundle.
            if (present == null) {
                Math2.throwMissing(key);
                throw null;
            }
        } else {
            SerialDescriptor serialDescriptor = descriptor;
            // Other decoders are reported with the descriptor's serial name.
            FileAccess.fail(
                    SerializationErrors
                            .decodeError(serialDescriptor.getSerialName(), decoder));
            return null;
        }
        return present;
    }

    @Override
    public final void encode(Encoder encoder, Object value) {
        Size size = (Size) value;
        // A null Size is rejected before any encoder is checked.
        size.getClass();
        if (encoder instanceof BundleEncoder) {
            BundleEncoder bundleEncoder = (BundleEncoder) encoder;
            Bundle bundle = bundleEncoder.bundle;
            String key = bundleEncoder.key;
            key.getClass();
            bundle.putSize(key, size);
        } else {
            SerialDescriptor serialDescriptor = descriptor;
            FileAccess.fail(
                    SerializationErrors
                            .encodeError(serialDescriptor.getSerialName(), encoder));
        }
    }
}
