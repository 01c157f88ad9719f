package unnamed;

/**
 * Companion of LabeledItem: the one DEFAULT instance its implementers share.
 */
public final class LabelConstants {
    public static final LabelConstants DEFAULT = new LabelConstants();
}
