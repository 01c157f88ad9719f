package unnamed;

/**
 * BackupFile's companion. Nothing calls a member of it yet.
 */
public final class BackupFileCompanion {
}
