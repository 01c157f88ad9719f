/*
 * Stores a List of CharSequence as one Bundle entry through androidx.savedstate: serialize writes
 * it under the encoder's current key and deserialize reads it back from the decoder's key. Both
 * directions work only with the savedstate encoder and decoder; any other format gets an
 * IllegalStateException naming the descriptor.
 */
package unnamed;

import androidx.savedstate.serialization.serializers.BuiltInSerializerKt;
import androidx.savedstate.SavedStateReaderKt;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import androidx.savedstate.serialization.SavedStateDecoder;
import androidx.savedstate.serialization.SavedStateEncoder;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CharSequenceListSerializer implements KSerializer {
    public static final CharSequenceListSerializer INSTANCE = new CharSequenceListSerializer();
    /**
     * The descriptor has no elements because the whole list goes into a single Bundle value rather
     * than being encoded field by field.
     */
    public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.buildClassSerialDescriptor("kotlin.collections.List<kotlin.CharSequence>",
            new SerialDescriptor[0], builder -> Unit.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        encodeList(encoder, (List) obj);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final ArrayList deserialize(Decoder decoder) {
        if (decoder instanceof SavedStateDecoder) {
            SavedStateDecoder bundleDecoder = (SavedStateDecoder) decoder;
            Bundle bundle = bundleDecoder.getSavedState$savedstate();
            String key = bundleDecoder.getKey$savedstate();
            // Fails with a NullPointerException if the decoder has no key.
            key.getClass();
            ArrayList<CharSequence> charSequenceArrayList = bundle.getCharSequenceArrayList(key);
            if (charSequenceArrayList != null) {
                return charSequenceArrayList;
            }
            // A missing key or a null list reaches this error call, which raises the error; the
            // throw null after it is never reached.
            SavedStateReaderKt.keyOrValueNotFoundError(key);
            throw null;
        }
        throw new IllegalStateException(BuiltInSerializerKt.decoderErrorMessage(DESCRIPTOR.getSerialName(), decoder));
    }

    public final void encodeList(Encoder encoder, List list) {
        // A null list fails here, before the encoder type is checked.
        list.getClass();
        if (!(encoder instanceof SavedStateEncoder)) {
            throw new IllegalStateException(BuiltInSerializerKt.encoderErrorMessage(DESCRIPTOR.getSerialName(), encoder));
        } else {
            SavedStateEncoder bundleEncoder = (SavedStateEncoder) encoder;
            Bundle bundle = bundleEncoder.getSavedState$savedstate();
            String key = bundleEncoder.getKey$savedstate();
            key.getClass();
            // Copies into a new ArrayList, the type putCharSequenceArrayList takes.
            bundle.putCharSequenceArrayList(key,
                    new ArrayList(list));
        }
    }
}
