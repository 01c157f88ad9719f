package unnamed;

public enum SamplingMode {
    OFF,
    RAW,
    MP50;

    /**
     * Built once from values(), in declaration order: OFF, RAW, MP50.
     */
    private static final ListLike $ENTRIES = CameraSupport.createEnumEntries(values());

    public static ListLike getEntries() {
        return $ENTRIES;
    }

}
