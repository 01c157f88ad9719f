package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * What the hardware volume keys do: take a shot, zoom, or change the volume as usual. Stored by
 * name().
 */
public enum VolumeKeysAction {
    SHUTTER,
    ZOOM,
    VOLUME;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
