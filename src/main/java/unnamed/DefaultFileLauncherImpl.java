/*
 * Declares no members, so all of its behavior comes from FileLauncher itself.
 */
package unnamed;

public final class DefaultFileLauncherImpl implements FileLauncher {
}
