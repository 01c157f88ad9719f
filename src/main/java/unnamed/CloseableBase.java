package unnamed;

import java.io.Closeable;

public abstract class CloseableBase extends DispatcherBase implements Closeable {
    static {
        // Class initialization fails with NullPointerException if DispatcherBase.KEY is null.
        DispatcherBase.KEY.getClass();
    }
}
