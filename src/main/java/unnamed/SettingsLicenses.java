/*
 * Navigation key with no state: INSTANCE is the shared value, every SettingsLicenses equals every
 * other, and both the hash and the string are constants.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import androidx.navigation3.runtime.NavKey;

@Serializable
public final class SettingsLicenses implements NavKey {
    public static final SettingsLicenses INSTANCE = new SettingsLicenses();
    /**
     * PUBLICATION mode may run the initializer on several threads at once but publishes only one
     * serializer, which serializer() then returns on every call.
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

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "SettingsLicenses";
    }
}
