package unnamed;

/**
 * A 50 MP sensor frame for CameraSupport.writeDngFile: RAW_SENSOR pixels (16 bits each, little
 * endian, rowStride bytes a row), the sensor's colour filter arrangement, black and white level,
 * and the EXIF orientation.
 */
public final class RawResult {
    public int width;
    public int height;
    public byte[] data;
    public int rowStride;
    public int cfaArrangement;
    public int blackLevel;
    public int whiteLevel;
    public int orientation;
}
