package unnamed;

import kotlin.jvm.functions.Function2;

import android.os.ParcelFileDescriptor;

public final class SaveJobHolder {

    public Function2 block;
    /**
     * Mutable holder with no logic; both fields start null.
     */
    public ParcelFileDescriptor descriptor;
}
