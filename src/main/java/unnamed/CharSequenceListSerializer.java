package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Codec for List<CharSequence>. It works only with bundle encoders and decoders, stored under
 * their key.
 */
public final class CharSequenceListSerializer implements ValueCodec {
    public static final CharSequenceListSerializer INSTANCE = new CharSequenceListSerializer();
    public static final SerialDesc DESCRIPTOR = SerialDescriptors.create("kotlin.collections.List<kotlin.CharSequence>",
            new SerialDescriptor[0]);

    @Override
    public final void serialize(ControlPanel encoder, Object obj) {
        encodeList(encoder, (List) obj);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final ArrayList deserialize(Decoder decoder) {
        if (decoder instanceof BundleDecoder) {
            BundleDecoder bundleDecoder = (BundleDecoder) decoder;
            Bundle bundle = bundleDecoder.bundle;
            String key = bundleDecoder.key;
            key.getClass();
            // A missing key or null list is an error, not an empty list.
            ArrayList<CharSequence> charSequenceArrayList = bundle.getCharSequenceArrayList(key);
            if (charSequenceArrayList != null) {
                return charSequenceArrayList;
            }
            MathUtils2.throwMissingField(key);
            throw null;
        }
        Log2.fail(SerializationErrors.typeMismatch(DESCRIPTOR.name, decoder));
        return null;
    }

    /**
     * list must be non-null. The bundle stores an ArrayList copy built from it.
     */
    public final void encodeList(ControlPanel encoder, List list) {
        list.getClass();
        if (!(encoder instanceof BundleEncoder)) {
            // Any other encoder type is reported as a type mismatch.
            Log2.fail(SerializationErrors.typeMismatchEncode(DESCRIPTOR.name, encoder));
        } else {
            BundleEncoder bundleEncoder = (BundleEncoder) encoder;
            Bundle bundle = bundleEncoder.bundle;
            String key = bundleEncoder.key;
            key.getClass();
            bundle.putCharSequenceArrayList(key,
                    Flags.toArrayList(list));
        }
    }
}
