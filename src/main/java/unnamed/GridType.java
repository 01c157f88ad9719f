package unnamed;

public enum GridType {
    OFF,
    THIRDS,
    QUARTERS;

    /**
     * Built once from values(), so the order is OFF, THIRDS, QUARTERS.
     */
    private static final ListLike ENTRIES = CameraSupport.createEnumEntries(values());

    public static ListLike getEntries() {
        return ENTRIES;
    }
}
