package unnamed;

public final class ValueSerializerHolder {
    /**
     * Always returns the single shared ValueSerializer.
     */
    public final KSerializer serializer() {
        return ValueSerializer.INSTANCE;
    }
}
