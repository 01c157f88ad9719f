package unnamed;

/** The thread a recording's sound is captured and encoded on. */
public final class RecordingThread extends Thread {
    public RecordingThread(Runnable task) {
        super(task);
    }
}
