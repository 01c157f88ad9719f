package unnamed;

import java.io.Closeable;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class CloseableBase extends CoroutineDispatcher implements Closeable {
    static {
        // Class initialization fails with NullPointerException if CoroutineDispatcher.Key is null.
        CoroutineDispatcher.Key.getClass();
    }
}
