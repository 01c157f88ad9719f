/*
 * Builds the result handed back to a calling app for a captured photo or video. For a photo with a
 * target uri, the JPEG bytes are cropped or mirrored first when needed, get their EXIF tags copied
 * over, and are written through the content resolver. Without a uri a downscaled, rotated bitmap
 * goes into the intent instead. Checked exceptions from file and stream work pass through
 * unchanged by way of sneakyThrow.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.ranges.RangesKt;

import androidx.core.content.FileProvider;

public final class PhotoDecoder {

    public Context context;
    public ContentResolver contentResolver;
    public File cacheFile;

    public final OutputStream openOutputStream(Uri uri) {
        try {
            ContentResolver contentResolver = this.contentResolver;
            Object result;
            try {
                // Truncating mode is tried first; an exception here becomes a failure value and is
                // treated like a null stream.
                result = contentResolver.openOutputStream(uri, "wt");
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            OutputStream outputStream = (OutputStream) (result instanceof Result.Failure ? null : result);
            if (outputStream == null) {
                // Fall back to plain write mode when truncating is not supported.
                outputStream = contentResolver.openOutputStream(uri, "w");
                if (outputStream == null) {
                    throw new IOException("No output");
                }
            }
            return outputStream;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public final byte[] compressToBytes(CapturedPhoto photo, boolean mirrored) {
        try {
            Size2 size = photo.size;
            byte[] data = photo.data;
            CroppedJpeg audioSink;
            // With no target size and no mirroring the original bytes are returned untouched, and
            // the same happens when cropBitmap yields null.
            if (size == null && !mirrored) {
                audioSink = null;
            } else {
                audioSink = ExifWriter.cropBitmap(data, size, mirrored);
            }
            if (audioSink == null) {
                return data;
            }
            // The temp file in the cache directory is deleted on every path: failed write, failed
            // read and success.
            File file = File.createTempFile("photo", ".jpg", this.context.getCacheDir());
            try {
                FilesKt.writeBytes(file, audioSink.data);
                // Copying the EXIF data is best effort; a failure there is ignored.
                try {
                    ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, 805306368);
                    try {
                        List list = ExifWriter.EXIF_TAGS;
                        ExifWriter.copyExifTags(data, fd, audioSink.size);
                    } catch (Throwable th) {
                        // Closes fd while keeping th as the primary error, then rethrows into the
                        // catch below, which drops it.
                        CloseableKt.closeFinally(fd, th);
                        throw th;
                    }
                    fd.close();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            } catch (Throwable th) {
                file.delete();
                throw th;
            }
            byte[] bytes;
            try {
                // Reading the file back returns the cropped JPEG together with the result of the
                // EXIF copy.
                bytes = FilesKt.readBytes(file);
            } catch (Throwable th) {
                file.delete();
                throw th;
            }
            file.delete();
            return bytes;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static Bitmap decodeScaled(CapturedPhoto photo, boolean mirrorY, int maxSize) {
        byte[] data = photo.data;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        while (true) {
            int doubled = sampleSize << 1;
            // Doubles the sample size while the longest side divided by the next size still
            // reaches maxSize; for 4000 by 3000 and 512 this stops at 4, since 4000 / 8 = 500 is
            // below 512.
            if (Math.max(options.outWidth, options.outHeight) / doubled < maxSize) {
                break;
            }
            sampleSize = doubled;
        }
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options2);
        Object readOrientation;
        try {
            readOrientation = new ExifEditor(new ByteArrayInputStream(data)).readOrientation();
        } catch (Throwable th) {
            readOrientation = ResultKt.createFailure(th);
        }
        Integer num = 0;
        // A failed EXIF read counts as 0 degrees of rotation.
        int intValue = ((Number) (readOrientation instanceof Result.Failure ? num : readOrientation)).intValue();
        Size2 size2 = photo.size;
        if (size2 != null) {
            boolean z = bitmap.getWidth() < bitmap.getHeight();
            int width = size2.width;
            int height = size2.height;
            // The target size is swapped when its orientation differs from the decoded bitmap's,
            // for example 3000 by 4000 against a 1000 by 750 bitmap.
            if (z != (width < height)) {
                size2 = new Size2(height, width);
            }
        } else {
            size2 = null;
        }
        int cropWidth;
        int cropHeight;
        if (size2 != null) {
            // The target is divided by the sample size and clamped to the bitmap, so 4000 by 3000
            // with sample 4 gives a 1000 by 750 crop.
            cropWidth = RangesKt.coerceIn(size2.width / sampleSize, 1, bitmap.getWidth());
            cropHeight = RangesKt.coerceIn(size2.height / sampleSize, 1, bitmap.getHeight());
        } else {
            cropWidth = bitmap.getWidth();
            cropHeight = bitmap.getHeight();
        }
        float max = (float) maxSize / Math.max(cropWidth, cropHeight);
        Matrix matrix = new Matrix();
        // Scaling only ever shrinks: a 1000 by 750 crop with maxSize 512 gets the factor 0.512,
        // while a crop already within maxSize keeps its size.
        if (max < 1.0f) {
            matrix.postScale(max, max);
        }
        matrix.postRotate(intValue);
        if (mirrorY) {
            matrix.postScale(-1.0f, 1.0f);
        }
        // The crop is centred; for a 1000 by 750 bitmap and an 800 by 750 crop the left offset is
        // 100.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2, (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight, matrix, true);
        if (createBitmap != bitmap) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    /**
     * The photo result for the calling app: the JPEG written to its uri, or with no uri a
     * downscaled bitmap in the "data" extra. Null when the result cannot be handed over.
     */
    public final Intent createShareIntent(Uri uri, CapturedPhoto photo, boolean mirrored) {
        Intent intent = new Intent();
        if (uri == null) {
            // Without a uri, only a bitmap of about 512 pixels at most on its longer side goes
            // into the extra.
            return intent.putExtra("data", decodeScaled(photo, mirrored, 512));
        }
        // Any throwable from opening, compressing or writing, including those passed through
        // sneakyThrow, yields null, and the stream is closed in every case.
        try (OutputStream out = openOutputStream(uri)) {
            out.write(compressToBytes(photo, mirrored));
        } catch (Throwable th) {
            return null;
        }
        return intent.setData(uri);
    }

    /**
     * The video result for the calling app (VideoCaptureContinuation state 4): the file copied to
     * its uri, or with no uri the file itself through this app's FileProvider with a read grant.
     * Null on failure.
     */
    public final Intent createShareIntent(Uri uri, File file) {
        // Runs the continuation body on the calling thread with Unit as its input and casts
        // whatever it returns.
        return (Intent) new VideoCaptureContinuation(uri, this, file, null, (byte) 4).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as an unchecked type, so the throwable passes through
        // unchanged; the return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
