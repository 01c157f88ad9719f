package unnamed;

/** A body run on a background thread; the tag selects it (6: the AacAudioEncoder owner's capture loop). */
public final class BackgroundTask implements Runnable {
    public final byte tag;
    public Object owner;

    public BackgroundTask(byte tag) {
        this.tag = tag;
    }

    @Override
    public void run() {
        switch (tag) {
            case 6:
                try {
                    ((AacAudioEncoder) owner).encodeLoop();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            default:
        }
    }
}
