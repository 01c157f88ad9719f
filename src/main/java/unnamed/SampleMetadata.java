/*
 * Record of one media sample's time in microseconds, plus its key-frame and sync flags.
 */
package unnamed;

public final class SampleMetadata extends BaseRecord {
    public boolean keyFrame;
    public long timeUs;
    public boolean sync;
}
