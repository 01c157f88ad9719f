/*
 * Holds the metadata of a backup (format name and version, app version name and code, creation
 * time as text) together with the backed-up settings as one serializable value. equals, hashCode
 * and toString each cover all six fields, so two instances are equal only when every field
 * matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class BackupFile implements ParsedText {
    public static final BackupFileCompanion Companion;
    public BackupSettings settings;
    public String createdAt;
    public String appVersion;
    public long appVersionCode;
    public String format;
    public int formatVersion;
    static {
        Companion = new BackupFileCompanion();
    }

    @Override
    public final boolean equals(Object object) {
        // Identity gives true at once, and any object that is not a BackupFile, null included,
        // gives false. Otherwise fields are checked in the order format, formatVersion,
        // appVersion, appVersionCode, createdAt, settings, stopping at the first mismatch; object
        // fields go through the null-safe Intrinsics.areEqual.
        if (this != object) {
            if (object instanceof BackupFile) {
                if (!Intrinsics.areEqual(format, ((BackupFile)object).format)) {
                    return false;
                }
                if (formatVersion != ((BackupFile)object).formatVersion) {
                    return false;
                }
                if (!Intrinsics.areEqual(appVersion, ((BackupFile)object).appVersion)) {
                    return false;
                }
                if (appVersionCode != ((BackupFile)object).appVersionCode) {
                    return false;
                }
                if (!Intrinsics.areEqual(createdAt, ((BackupFile)object).createdAt)) {
                    return false;
                }
                if (!Intrinsics.areEqual(settings, ((BackupFile)object).settings)) {
                    return false;
                }
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 between steps. It
        // dereferences format, appVersion, createdAt and settings directly, so all four must be
        // non-null before hashing.
        int result = (format.hashCode() * 31 + Integer.hashCode(formatVersion)) * 31;
        result = ((appVersion.hashCode() + result) * 31 + Long.hashCode(appVersionCode)) * 31;
        return (createdAt.hashCode() + result) * 31 + settings.hashCode();
    }

    @Override
    public final String toString() {
        String s = "BackupFile(format=" + format + ", formatVersion=" + formatVersion + ", appVersion=" + appVersion + ", appVersionCode=" + appVersionCode + ", createdAt=" + createdAt + ", settings=" + settings + ")";
        return s;
    }
}
