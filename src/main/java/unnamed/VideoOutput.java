package unnamed;

import java.io.File;

/**
 * The cache file a recording for another app goes into (VideoCaptureContinuation state 3): its
 * descriptor with the close action, and the file.
 */
public final class VideoOutput {
    public SaveJobHolder handle;
    public File file;
}
