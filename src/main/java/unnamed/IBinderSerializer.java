/*
 * Shared base for IBinder serializers that keep the binder in a Bundle through
 * androidx.savedstate; readBinder fetches it from the decoder's Bundle at the decoder's key.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.KSerializer;
import androidx.savedstate.serialization.SavedStateDecoder;
import androidx.savedstate.serialization.serializers.BuiltInSerializerKt;
import androidx.savedstate.SavedStateReaderKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import android.os.Bundle;
import android.os.IBinder;

public abstract class IBinderSerializer implements KSerializer {
    /**
     * No elements: the binder is stored as one Bundle value.
     */
    public static final SerialDescriptor binderDescriptor = SerialDescriptorsKt.buildClassSerialDescriptor("android.os.IBinder", new SerialDescriptor[0], builder -> Unit.INSTANCE);

    public static IBinder readBinder(Decoder decoder) {
        if (decoder instanceof SavedStateDecoder) {
            SavedStateDecoder bundleDecoder = (SavedStateDecoder) decoder;
            Bundle bundle = bundleDecoder.getSavedState$savedstate();
            String key = bundleDecoder.getKey$savedstate();
            key.getClass();
            IBinder binder = bundle.getBinder(key);
            // An absent key or a null binder both end in keyOrValueNotFoundError, which raises the
            // error; throw null is never reached.
            if (binder == null) {
                SavedStateReaderKt.keyOrValueNotFoundError(key);
                throw null;
            }
            return binder;
        }
        // Any decoder other than the savedstate one is rejected.
        throw new IllegalStateException(BuiltInSerializerKt.decoderErrorMessage(binderDescriptor.getSerialName(), decoder));
    }
}
