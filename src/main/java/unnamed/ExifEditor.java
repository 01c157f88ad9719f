package unnamed;

import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ExifInterface with the helpers ExifWriter and PhotoDecoder use that the library keeps private.
 */
public final class ExifEditor extends ExifInterface {
    public static final boolean DEBUG = Log.isLoggable("ExifInterface", Log.DEBUG);

    /** GPS date and time are written in UTC, date first: "2024:01:31 12:00:00". */
    public static final SimpleDateFormat TIMESTAMP_FORMAT;
    static {
        TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
        TIMESTAMP_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public ExifEditor(FileDescriptor fileDescriptor) throws IOException {
        super(fileDescriptor);
    }

    public ExifEditor(InputStream inputStream) throws IOException {
        super(inputStream);
    }

    /** Degrees, minutes and seconds as EXIF rationals: 12.5 gives "12/1,30/1,0/10000000". */
    public static String toDms(double decimalDegree) {
        long degrees = (long) decimalDegree;
        long minutes = (long) ((decimalDegree - degrees) * 60.0);
        long seconds = Math.round((decimalDegree - degrees - minutes / 60.0) * 3600.0 * 1.0E7);
        return degrees + "/1," + minutes + "/1," + seconds + "/10000000";
    }

    /** Clockwise rotation in degrees from the Orientation tag (0 when absent). */
    public final int readOrientation() {
        return getRotationDegrees();
    }
}
