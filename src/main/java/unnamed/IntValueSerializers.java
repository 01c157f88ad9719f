package unnamed;

public final class IntValueSerializers {
    /**
     * Every call returns the same shared serializer instance.
     */
    public final ValueCodec serializer() {
        return IntValueSerializer.INSTANCE;
    }
}
