/*
 * Exposes the shared PreviewSerializer instance through serializer().
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class PreviewSerializerHolder {
    public final KSerializer serializer() {
        return PreviewSerializer.INSTANCE;
    }
}
