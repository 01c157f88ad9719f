package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public final class SettingsLicenses implements SerializableValue {
    public static final SettingsLicenses INSTANCE = new SettingsLicenses();
    /**
     * The serializer is created lazily on first use.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer((byte) 15));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsLicenses)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1121591334;
    }

    public final ValueCodec serializer() {
        return (ValueCodec) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "SettingsLicenses";
    }
}
