package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Lazy initializers, picked by tag; tag 15 gives the serializer of the SettingsLicenses
 * destination.
 */
public final class LazyInitializer implements Function0 {
    public final byte tag;

    public LazyInitializer(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 15:
                return new ObjectSerializer("unnamed.SettingsLicenses", SettingsLicenses.INSTANCE);
            default:
                throw new IllegalStateException("no initializer for tag " + this.tag);
        }
    }
}
