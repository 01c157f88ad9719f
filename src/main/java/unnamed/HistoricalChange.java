/*
 * Holds one sampled change: uptime, position, scale factor and pan offset, plus a mutable long e
 * that stays 0 unless the five-argument constructor sets it.
 */
package unnamed;

public final class HistoricalChange {
    public final float scaleFactor;
    public final long position;
    public long e;
    public final long panOffset;
    public final long uptimeMillis;
    
    public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset, long e) {
        // Delegates to the four-argument constructor, which zeroes e, then overwrites e.
        this(uptimeMillis, position, scaleFactor, panOffset);
        this.e = e;
    }
    
    public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.e = 0L;
    }
    
    @Override
    public final String toString() {
        // Both packed longs go through OffsetFormatter; e is left out of the text.
        String positionText = OffsetFormatter.format(this.position);
        String panOffsetText = OffsetFormatter.format(this.panOffset);
        return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + positionText + ", scaleFactor="
                + this.scaleFactor + ", panOffset=" + panOffsetText + ")";
    }
}
