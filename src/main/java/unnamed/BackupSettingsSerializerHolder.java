/*
 * Returns the single shared BackupSettingsSerializer instance used for BackupSettings.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class BackupSettingsSerializerHolder {
    public final KSerializer serializer() {
        return BackupSettingsSerializer.INSTANCE;
    }
}
