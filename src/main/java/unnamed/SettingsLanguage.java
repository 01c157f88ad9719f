/*
 * A stateless serializable navigation key used as a singleton. Equality holds between any two
 * instances, the hash is a fixed constant, and toString returns the class name. The serializer is
 * built on first request and then cached.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import androidx.navigation3.runtime.NavKey;

@Serializable
public final class SettingsLanguage implements NavKey {
    public static final SettingsLanguage INSTANCE = new SettingsLanguage();


    /**
     * Every SettingsLanguage equals every other one, which matches the constant hashCode below.
     */
    @Override
    public final boolean equals(Object p0) {
        if (this == p0) {
            return true;
        } else {
            if (!(p0 instanceof SettingsLanguage)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return -1366511828;
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "SettingsLanguage";
    }

    /**
     * In PUBLICATION mode, concurrent first callers may each run the TaggedProvider initializer,
     * but only one result is published and returned from then on.
     */
    public static final Lazy $cachedSerializer$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TaggedProvider((byte) 13));
}
