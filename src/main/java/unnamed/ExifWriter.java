/*
 * Edits image metadata and pixels through ExifEditor and the Android bitmap APIs. writeGpsTags and
 * writeExposureTime each open an editor on the file descriptor, set tags, and call saveAttributes.
 * copyExifTags copies the tags named in EXIF_TAGS from an in-memory image to a file and overwrites
 * the pixel dimensions. cropBitmap decodes an image, center-crops it, optionally mirrors it,
 * carries any gainmap along and re-encodes the result as JPEG.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Gainmap;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public abstract class ExifWriter {
    /**
     * Only tags named here are read from the source in copyExifTags; any other tag in the source
     * is not copied.
     */
    public static final List EXIF_TAGS;
    static {
        EXIF_TAGS = CollectionsKt.listOf(new String[]{"Orientation", "Make", "Model", "Software", "DateTime", "DateTimeOriginal", "DateTimeDigitized", "OffsetTime", "OffsetTimeOriginal", "OffsetTimeDigitized", "SubSecTime", "SubSecTimeOriginal", "SubSecTimeDigitized", "ExposureTime", "FNumber", "PhotographicSensitivity", "ExposureBiasValue", "ExposureProgram", "ExposureMode", "MeteringMode", "Flash", "WhiteBalance", "FocalLength", "FocalLengthIn35mmFilm", "ApertureValue", "ShutterSpeedValue", "BrightnessValue", "LensMake", "LensModel", "SceneType", "SceneCaptureType", "GPSLatitude", "GPSLatitudeRef", "GPSLongitude", "GPSLongitudeRef", "GPSAltitude", "GPSAltitudeRef", "GPSTimeStamp", "GPSDateStamp", "GPSProcessingMethod"});
    }

    public static void writeGpsTags(ParcelFileDescriptor descriptor, Location location) throws IOException {
        // Null-checks location before an editor is opened on the descriptor.
        location.getClass();
        ExifEditor exif = new ExifEditor(descriptor.getFileDescriptor());
        exif.setAttribute("GPSProcessingMethod", location.getProvider());
        double ceilingLocationLat = location.getLatitude();
        double ceilingLocationLong = location.getLongitude();
        // Out-of-range or NaN coordinates throw before saveAttributes runs, although
        // GPSProcessingMethod has already been set on the editor.
        if (ceilingLocationLat < -90.0 || ceilingLocationLat > 90.0 || Double.isNaN(ceilingLocationLat)) {
            throw new IllegalArgumentException("Latitude value " + ceilingLocationLat + " is not valid.");
        }
        if (ceilingLocationLong < -180.0 || ceilingLocationLong > 180.0 || Double.isNaN(ceilingLocationLong)) {
            throw new IllegalArgumentException("Longitude value " + ceilingLocationLong + " is not valid.");
        }
        // The sign goes into the Ref tag and the magnitude into the value: latitude -33.5 writes
        // "S" and toDms(33.5).
        exif.setAttribute("GPSLatitudeRef", ceilingLocationLat >= 0.0 ? "N" : "S");
        exif.setAttribute("GPSLatitude", ExifEditor.toDms(Math.abs(ceilingLocationLat)));
        exif.setAttribute("GPSLongitudeRef", ceilingLocationLong >= 0.0 ? "E" : "W");
        exif.setAttribute("GPSLongitude", ExifEditor.toDms(Math.abs(ceilingLocationLong)));
        double ceilingLocationAlt = location.getAltitude();
        // Altitude is written as a rational over 10000, truncated toward zero: 123.45678 m gives
        // "1234567/10000" with ref "0", and -5 m gives "50000/10000" with ref "1".
        exif.setAttribute("GPSAltitude", (long) (Math.abs(ceilingLocationAlt) * 10000.0) + "/10000");
        exif.setAttribute("GPSAltitudeRef", ceilingLocationAlt >= 0 ? "0" : "1");
        // K marks km/h. The next line converts getSpeed's m/s, so 10 m/s becomes 36 km/h, written
        // as "360000/10000".
        exif.setAttribute("GPSSpeedRef", "K");
        // Speed is stored in km/h
        exif.setAttribute("GPSSpeed", (long) ((location.getSpeed() * 3600F / 1000F) * 10000.0) + "/10000");
        // The fix time is formatted with ExifEditor.TIMESTAMP_FORMAT and split on whitespace. Part
        // 0 becomes the date stamp and part 1 the time stamp, so the format must yield at least
        // two parts or reading index 1 throws.
        String[] dateTime = ExifEditor.TIMESTAMP_FORMAT.format(new Date(location.getTime())).split("\\s+", -1);
        exif.setAttribute("GPSDateStamp", dateTime[0]);
        exif.setAttribute("GPSTimeStamp", dateTime[1]);
        exif.saveAttributes();
    }

    public static void copyExifTags(byte[] bytes, ParcelFileDescriptor descriptor, Size2 size) throws IOException {
        bytes.getClass();
        ExifEditor source = new ExifEditor(new ByteArrayInputStream(bytes));
        ExifEditor target = new ExifEditor(descriptor.getFileDescriptor());
        // A tag that is missing from the source is skipped, so the target keeps whatever value it
        // already had for that tag.
        Iterator iterator = ExifWriter.EXIF_TAGS.iterator();
        while (iterator.hasNext()) {
            String tag = (String) iterator.next();
            String value = source.getAttribute(tag);
            if (value != null) {
                target.setAttribute(tag, value);
            }
        }
        // Pixel dimensions are taken from the size argument rather than copied, and they replace
        // any value set in the loop above.
        target.setAttribute("PixelXDimension", String.valueOf(size.width));
        target.setAttribute("PixelYDimension", String.valueOf(size.height));
        target.saveAttributes();
    }

    public static CroppedJpeg cropBitmap(byte[] bytes, Size2 targetSize, boolean mirror) {
        bytes.getClass();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Bytes that BitmapFactory cannot decode make the method return null instead of throwing.
        if (bitmap != null) {
            Size2 target = null;
            if (targetSize != null) {
                target = targetSize;
                // A square bitmap or a square target counts as not portrait, so the target is
                // swapped only when exactly one of the two is taller than it is wide. For example,
                // a 3000x4000 bitmap with target 1920x1080 gets target 1080x1920.
                boolean portrait = bitmap.getWidth() < bitmap.getHeight();
                int targetWidth = targetSize.width;
                int targetHeight = targetSize.height;
                // Match the requested size to the bitmap's orientation
                if (portrait != (targetWidth < targetHeight)) {
                    target = new Size2(targetHeight, targetWidth);
                }
            }
            // Each crop side is the smaller of the bitmap side and the target side, and the
            // offsets center the crop. A 4000x3000 bitmap with target 1920x1080 crops 1920x1080 at
            // left 1040, top 960. Without a target the whole bitmap is used at offset 0,0.
            int width = target != null ? target.width : bitmap.getWidth();
            int scanned = 0;
            int imageWidth = Math.min(bitmap.getWidth(), width);
            int height = target != null ? target.height : bitmap.getHeight();
            int imageHeight = Math.min(bitmap.getHeight(), height);
            int left = (bitmap.getWidth() - imageWidth) / 2;
            int top = (bitmap.getHeight() - imageHeight) / 2;
            // Reads the EXIF rotation from the original bytes, and a rotation of 90 or 270 sets
            // scanned to 1. If reading fails, the exception is caught and treated as no axis swap,
            // so mirroring still goes ahead.
            if (mirror) {
                Object rotation;
                try {
                    boolean debug = ExifEditor.DEBUG;
                    rotation = new ExifEditor(new ByteArrayInputStream(bytes)).getRotationDegrees() % 180 != 0;
                } catch (Throwable e) {
                    rotation = ResultKt.createFailure(e);
                }
                scanned = (Boolean) (rotation instanceof Result.Failure ? Boolean.FALSE : rotation) ? 1 : 0;
            }
            // Without mirror the matrix stays null, and createBitmap copies the region
            // untransformed.
            Matrix matrix = null;
            if (mirror) {
                matrix = new Matrix();
                // When the EXIF rotation swaps the axes, a vertical flip mirrors the displayed image horizontally
                if (scanned != 0) {
                    matrix.setScale(1f, -1f);
                } else {
                    matrix.setScale(-1f, 1f);
                }
            }
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap, left, top, imageWidth, imageHeight, matrix, false);
            bitmap1.getClass();
            Gainmap gainmap = bitmap.getGainmap();
            if (gainmap != null) {
                // The gainmap may have a different resolution, so the crop rectangle is scaled to it
                double scaleX = (((double) gainmap.getGainmapContents().getWidth()) / ((double) bitmap.getWidth()));
                double scaleY = (((double) gainmap.getGainmapContents().getHeight()) / ((double) bitmap.getHeight()));
                // Offsets are clamped inside the gainmap, and width and height are clamped to at
                // least 1 and at most the space left past the offset, so truncation cannot give an
                // empty or out-of-bounds region. A 1000-wide gainmap for a 4000-wide bitmap gives
                // scaleX 0.25, so left 1040 becomes 260 and width 1920 becomes 480.
                int clamped_x = RangesKt.coerceIn((int) (left * scaleX), 0, gainmap.getGainmapContents().getWidth() - 1);
                int clamped_y = RangesKt.coerceIn((int) (top * scaleY), 0, gainmap.getGainmapContents().getHeight() - 1);
                int clamped_width = RangesKt.coerceIn((int) (imageWidth * scaleX), 1, gainmap.getGainmapContents().getWidth() - clamped_x);
                int clamped_height = RangesKt.coerceIn((int) (imageHeight * scaleY), 1, gainmap.getGainmapContents().getHeight() - clamped_y);
                Bitmap contents = Bitmap.createBitmap(gainmap.getGainmapContents(), clamped_x, clamped_y, clamped_width, clamped_height, matrix, false);
                contents.getClass();
                Gainmap gainmap1;
                // From API 35 the two-argument constructor carries the original gainmap's metadata
                // over to the new contents. Earlier levels copy each three-channel parameter and
                // both display ratios one by one.
                if (Build.VERSION.SDK_INT >= 35) {
                    gainmap1 = new Gainmap(gainmap, contents);
                } else {
                    gainmap1 = new Gainmap(contents);
                    gainmap1.setRatioMin(gainmap.getRatioMin()[0], gainmap.getRatioMin()[1],gainmap.getRatioMin()[2]);
                    gainmap1.setRatioMax(gainmap.getRatioMax()[0], gainmap.getRatioMax()[1],gainmap.getRatioMax()[2]);
                    gainmap1.setGamma(gainmap.getGamma()[0], gainmap.getGamma()[1],gainmap.getGamma()[2]);
                    gainmap1.setEpsilonSdr(gainmap.getEpsilonSdr()[0], gainmap.getEpsilonSdr()[1],gainmap.getEpsilonSdr()[2]);
                    gainmap1.setEpsilonHdr(gainmap.getEpsilonHdr()[0], gainmap.getEpsilonHdr()[1],gainmap.getEpsilonHdr()[2]);
                    gainmap1.setDisplayRatioForFullHdr(gainmap.getDisplayRatioForFullHdr());
                    gainmap1.setMinDisplayRatioForHdrTransition(gainmap.getMinDisplayRatioForHdrTransition());
                }
                bitmap1.setGainmap(gainmap1);
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Re-encodes at JPEG quality 95 and then recycles both bitmaps, so neither may be used
            // after this point.
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 95, stream);
            bitmap.recycle();
            bitmap1.recycle();
            byte[] jpegBytes = stream.toByteArray();
            jpegBytes.getClass();
            // The reported size is the crop size in the decoded bitmap's pixels; the flip does not
            // change it.
            Size2 croppedSize = new Size2(imageWidth, imageHeight);
            CroppedJpeg result = new CroppedJpeg();
            result.data = jpegBytes;
            result.size = croppedSize;
            // Keeps the stores to data and size from being reordered past later stores, such as
            // the one that publishes result.
            VarHandle.storeStoreFence();
            return result;
        }
        return null;
    }

    /**
     * Nanoseconds are truncated to whole microseconds: 33,333,333 ns gives "33333/1000000", and
     * anything under 1 µs gives 0.
     */
    public static void writeExposureTime(ParcelFileDescriptor descriptor, long exposureNanos) throws IOException {
        ExifEditor exif = new ExifEditor(descriptor.getFileDescriptor());
        long micros = exposureNanos / 1000L;
        exif.setAttribute("ExposureTime", micros + "/1000000");
        // ShutterSpeedValue is rewritten only when the file already has one, rounded to
        // thousandths: 33,333,333 ns gives 4907/1000.
        if (exif.getAttribute("ShutterSpeedValue") != null) {
            // APEX shutter speed value: -log2(exposure time in seconds)
            exif.setAttribute("ShutterSpeedValue", MathKt.roundToInt(-((Math.log(exposureNanos / 1.0E9) / Math.log(2.0)) * 1000.0)) + "/1000");
        }
        exif.saveAttributes();
    }
}
