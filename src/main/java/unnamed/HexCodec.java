/*
 * Builds lookup tables once, when the class is first initialized. LOWER_HEX_PAIRS packs the two
 * lower-case hex digits of each byte value into one int. DECODE_LONG maps each char code below 256
 * to its hex digit value.
 */
package unnamed;

public abstract class HexCodec {

    /**
     * Lower-case hex digit pair for each byte value: high digit in bits 8-15, low digit in bits 0-7.
     */
    public static final int[] LOWER_HEX_PAIRS = new int[0x100];

    /**
     * decode table: ASCII char to nibble value, -1 invalid.
     */
    public static final long[] DECODE_LONG = new long[0x100];

    static {
        // For 0xAB the high nibble picks 'a' (0x61) and the low nibble picks 'b' (0x62), giving
        // 0x6162.
        for (int i4 = 0; i4 < 0x100; i4 += 1) {
            LOWER_HEX_PAIRS[i4] = ("" + "0123456789abcdef".charAt(i4 >> 4)).charAt(0) << 8 | ("" + "0123456789abcdef".charAt(i4 & 0xf)).charAt(0);
        }
        for (int i3 = 0; i3 < 0x100; i3 += 1) {
            ("" + "0123456789ABCDEF".charAt(i3 >> 4)).charAt(0);
            ("" + "0123456789ABCDEF".charAt(i3 & 0xf)).charAt(0);
        }
        int[] iArray0 = new int[0x100];
        for (int i = 0; i < 0x100; i += 1) {
            iArray0[i] = -1;
        }
        int i2 = 0;
        for (int i5 = 0; i5 < "0123456789abcdef".length(); i5 += 1) {
            iArray0[("" + "0123456789abcdef".charAt(i5)).charAt(0)] = i2;
            i2 += 1;
        }
        int i6 = 0;
        for (int i7 = 0; i7 < "0123456789ABCDEF".length(); i7 += 1) {
            iArray0[("" + "0123456789ABCDEF".charAt(i7)).charAt(0)] = i6;
            i6 += 1;
        }
        // Filling with -1 first leaves every char that is not a hex digit marked invalid.
        for (int i = 0; i < 0x100; i += 1) {
            DECODE_LONG[i] = -1L;
        }
        int i8 = 0;
        for (int i9 = 0; i9 < "0123456789abcdef".length(); i9 += 1) {
            DECODE_LONG["0123456789abcdef".charAt(i9)] = i8;
            i8 += 1;
        }
        int i10 = 0;
        // Upper case is added after lower case, so 'A' and 'a' both decode to 10.
        for (int i11 = 0; i11 < "0123456789ABCDEF".length(); i11 += 1) {
            DECODE_LONG["0123456789ABCDEF".charAt(i11)] = i10;
            i10 += 1;
        }
    }
}
