package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The Dispatchers holder as LocationSampler.kt names it: f is Dispatchers.IO. */
public final class v40 {
    private v40() {
    }

    public static final CoroutineDispatcher f = Dispatchers.getIO();
}
