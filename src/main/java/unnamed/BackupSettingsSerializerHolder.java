package unnamed;

public final class BackupSettingsSerializerHolder {
    /**
     * Returns the shared static instance on every call.
     */
    public final ValueCodec serializer() {
        return BackupSettingsSerializer.INSTANCE;
    }
}
