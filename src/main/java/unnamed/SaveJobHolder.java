package unnamed;

import kotlin.jvm.functions.Function2;

import android.os.ParcelFileDescriptor;

public final class SaveJobHolder {

    public Function2 block;
    /**
     * Mutable holder with no logic; both fields start null.
     */
    public ParcelFileDescriptor descriptor;

    /** Told whether the recording into this target started; a target that got none is closed. */
    public void onStarted(boolean started) {
        if (!started && descriptor != null) {
            try {
                descriptor.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }
}
