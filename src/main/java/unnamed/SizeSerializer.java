/*
 * Lets kotlinx.serialization keep an android.util.Size in saved state by storing it directly in
 * the Bundle under the encoder's or decoder's current key. The class descriptor has the serial
 * name android.util.Size and no elements, since the value is never split into fields. Any encoder
 * or decoder other than the saved-state ones is rejected with an IllegalStateException whose
 * message the library builds.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.KSerializer;
import androidx.savedstate.serialization.SavedStateEncoder;
import androidx.savedstate.serialization.SavedStateDecoder;
import androidx.savedstate.serialization.serializers.BuiltInSerializerKt;
import androidx.savedstate.SavedStateReaderKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import android.os.Bundle;
import android.util.Size;

public final class SizeSerializer
        implements KSerializer {

    /**
     * Single shared instance, created together with the descriptor when the class is first
     * initialised.
     */
    public static final SizeSerializer instance;
    public static final SerialDescriptor descriptor;

    static {
        SizeSerializer serializer = new SizeSerializer();
        instance = serializer;
        SerialDescriptor[] none = new SerialDescriptor[0];
        descriptor = SerialDescriptorsKt.buildClassSerialDescriptor(
                "android.util.Size", none, builder -> Unit.INSTANCE);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Object present;
        // Only a SavedStateDecoder exposes the Bundle and key. The key is null-checked before the
        // lookup.
        if (decoder instanceof SavedStateDecoder) {
            SavedStateDecoder bundleDecoder = (SavedStateDecoder) decoder;
            Bundle bundle = bundleDecoder.getSavedState$savedstate();
            String key = bundleDecoder.getKey$savedstate();
            key.getClass();
            present = bundle.getSize(key);
            // A missing entry is reported through keyOrValueNotFoundError with the key that was
            // looked up.
            if (present == null) {
                SavedStateReaderKt.keyOrValueNotFoundError(key);
                throw null;
            }
        } else {
            SerialDescriptor serialDescriptor = descriptor;
            throw new IllegalStateException(
                    BuiltInSerializerKt
                            .decoderErrorMessage(serialDescriptor.getSerialName(), decoder));
        }
        return present;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Size size = (Size) value;
        // A null Size fails here with NullPointerException instead of being stored.
        size.getClass();
        if (encoder instanceof SavedStateEncoder) {
            SavedStateEncoder bundleEncoder = (SavedStateEncoder) encoder;
            Bundle bundle = bundleEncoder.getSavedState$savedstate();
            String key = bundleEncoder.getKey$savedstate();
            key.getClass();
            // Stored as a Size value in the Bundle under the current key, which deserialize reads
            // back with getSize.
            bundle.putSize(key, size);
        } else {
            SerialDescriptor serialDescriptor = descriptor;
            throw new IllegalStateException(
                    BuiltInSerializerKt
                            .encoderErrorMessage(serialDescriptor.getSerialName(), encoder));
        }
    }
}
