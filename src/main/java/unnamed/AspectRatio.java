package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Photo aspect setting. Stored by name().
 */
public enum AspectRatio {
    FOUR_THREE(4.0F / 3.0F),
    SIXTEEN_NINE(16.0F / 9.0F);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final float ratio;

    AspectRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Long side over short side, for example 16/9 for SIXTEEN_NINE.
     */
    public final float ratio() {
        return ratio;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
