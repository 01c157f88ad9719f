package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Lazy serializer providers, picked by tag; tag 13 gives the serializer of the SettingsLanguage
 * destination.
 */
public final class TaggedProvider implements Function0 {
    public final byte tag;

    public TaggedProvider(byte tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 13:
                return new ObjectSerializer("unnamed.SettingsLanguage", SettingsLanguage.INSTANCE);
            default:
                throw new IllegalStateException("no provider for tag " + this.tag);
        }
    }
}
