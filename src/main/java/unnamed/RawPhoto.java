/*
 * Holds raw sensor bytes with their size, transform, GPS position and DngCreator; close drops the
 * bytes and closes the creator.
 */
package unnamed;

import android.hardware.camera2.DngCreator;

public final class RawPhoto implements AutoCloseable {
    public DngCreator dngCreator;
    public double gpsLatitude;
    public double gpsLongitude;
    public byte[] rawBytes;
    public Size2 size;
    public double[] transform;

    @Override
    public final void close() {
        this.rawBytes = null;
        this.dngCreator.close();
    }
}
