/*
 * Mutable holder of one File, typed as a RecordingState.
 */
package unnamed;

import java.io.File;

public final class CacheFileHolder implements RecordingState {
    public File file;
}
