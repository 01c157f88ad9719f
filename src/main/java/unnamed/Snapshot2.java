package unnamed;

/**
 * Mutable record linking an owner entry to a timestamp.
 */
public final class Snapshot2 extends BaseRecord {
   public ItemEntry owner;
   public long timestamp;
}
