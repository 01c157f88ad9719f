package unnamed;

/**
 * A BaseRecord that adds a timestamp, an ItemEntry state and a dirty flag.
 */
public final class PermissionState extends BaseRecord {
   public long timestamp;
   public ItemEntry state;
   public boolean dirty;
}
