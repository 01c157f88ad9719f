/*
 * Lists the grid overlay choices, and caches their entries in declaration order: OFF, THIRDS,
 * QUARTERS.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GridType {
    OFF,
    THIRDS,
    QUARTERS;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
