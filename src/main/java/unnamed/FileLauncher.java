package unnamed;

/** A launcher of files; DefaultFileLauncherImpl takes all of it as is, and nothing calls a member on it. */
public interface FileLauncher {
}
