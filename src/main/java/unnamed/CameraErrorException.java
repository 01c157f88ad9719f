package unnamed;

/**
 * A CameraDevice.StateCallback error code (1 in use, 2 too many cameras in use, 3 disabled, 4
 * device error, 5 service error). A disconnect is reported as code 1.
 */
public final class CameraErrorException extends Exception {
    public final int code;

    public CameraErrorException(int code) {
        super("Camera error " + code + " (" + describe(code) + ")");
        this.code = code;
    }

    private static String describe(int code) {
        switch (code) {
            case 1: return "in use";
            case 2: return "too many cameras in use";
            case 3: return "disabled";
            case 4: return "device";
            case 5: return "service";
            default: return "unknown";
        }
    }
}
