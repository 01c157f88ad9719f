package unnamed;

// Splits packed 2D float values between two per-axis writers
public final class FloatPairWriter {
    public FloatWriter xWriter;
    public FloatWriter yWriter;
    public long packedOffset;

    /**
     * shape packs x float bits in the high 32 bits and y in the low 32 bits. Both writers receive
     * the same deferred value.
     */
    public void writeVector(long deferred, long shape) {
        float x = Float.intBitsToFloat((int) (shape >> 32L));
        FloatWriter store = this.xWriter;
        store.write(x, deferred);

        float y = Float.intBitsToFloat((int) (shape & 0xFFFFFFFFL));
        FloatWriter store1 = this.yWriter;
        store1.write(y, deferred);
    }
}
