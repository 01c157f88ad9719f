package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Motion photo setting: never, when the preview saw movement, or always. Stored by name().
 */
public enum MotionPhotoMode {
    OFF,
    AUTO,
    ON;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
