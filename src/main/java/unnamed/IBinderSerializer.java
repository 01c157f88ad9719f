package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import android.os.Bundle;
import android.os.IBinder;

public abstract class IBinderSerializer implements ValueCodec {
    public static final SerialDescriptor binderDescriptor = SerialDescriptors.create("android.os.IBinder", new SerialDescriptor[0]);

    /**
     * Only bundle decoders are supported. A null binder under the key is an error, not a null
     * result.
     */
    public static IBinder readBinder(Decoder decoder) {
        if (decoder instanceof BundleDecoder) {
            BundleDecoder bundleDecoder = (BundleDecoder) decoder;
            Bundle bundle = bundleDecoder.bundle;
            String key = bundleDecoder.key;
            key.getClass();
            IBinder binder = bundle.getBinder(key);
            if (binder == null) {
                MathUtils2.throwMissingField(key);
                throw null;
            }
            return binder;
        }
        // Any other decoder type is reported as a type mismatch.
        Log2.fail(SerializationErrors.typeMismatch(binderDescriptor.getSerialName(), decoder));
        return null;
    }
}
