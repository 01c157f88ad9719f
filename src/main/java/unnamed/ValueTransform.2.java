package unnamed;

public final class ValueTransform {
    public final byte mode;
    public final Function2 source;

    public ValueTransform(Function2 function2, byte b5) {
        this.mode = b5;
        this.source = function2;
    }

    /**
     * Mode 0 returns a vertical offset and other modes a horizontal one. Sizes pack width in the
     * high 32 bits, and positions pack x as float bits in the high 32 bits.
     */
    public final float computeOffset(float f2, Coordinates coordinates, Coordinates target) {
        switch (this.mode) {
            case 0:
                // maps (half the width, f2) and returns the y of the result
                return Float.intBitsToFloat((int) (target.mapPosition(coordinates,
                        (long) Float.floatToRawIntBits((int) (coordinates.getSize() >> 32) / 2.0F) << 32
                        | Float.floatToRawIntBits(f2) & 0xffffffffL) & 0xffffffffL));
            default: {
                // maps (f2, half the height) and returns the x of the result
                float halfHeight = (int) (coordinates.getSize() & 0xffffffffL) / 2.0F;
                // The high 32 bits of the mapped position hold x as float bits.
                return Float.intBitsToFloat((int) (target.mapPosition(coordinates,
                        (long) Float.floatToRawIntBits(f2) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL) >> 32));
            }
        }
    }
}
