package unnamed;

/**
 * What MainActivity was started for: the launch mode handed to the camera screen, and whether
 * the settings screen was asked for.
 */
public final class LaunchRequest {
    public AppLaunchMode state;
    public boolean settingsRequested;
}
