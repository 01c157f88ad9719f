/*
 * Builds a table from CaptureMode ordinals to the case numbers 1 to 4 that switches on the mode
 * use. A slot left at 0 means the mode has no case, and a constant missing at run time is skipped.
 */
package unnamed;

public abstract class CaptureModeMap {
    public static final int[] $SwitchMap$unnamed$CaptureMode;

    static {
        int[] map = new int[CaptureMode.values().length];
        try {
            map[CaptureMode.PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CaptureMode.PRO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CaptureMode.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CaptureMode.NIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$CaptureMode = map;
    }
}
