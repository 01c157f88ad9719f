/*
 * Saves a DNG image into the shared MediaStore image collection from a coroutine. A row is
 * inserted as pending, the bytes are written through an output stream on its Uri, and the row is
 * then marked not pending. The Uri is returned on success, and null when insertion or writing
 * fails. Variant 0 writes a RawPhoto's buffered sensor data, tries to add crop and location data,
 * and releases the photo afterwards. Variant 1 hands a RawResult to CameraSupport.writeDngFile. No
 * step suspends, so invoke runs a fresh copy from create straight away.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Size;

import java.io.Closeable;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class DngMediaWriter
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    /**
     * 0 for the RawPhoto path, 1 for the RawResult path. Only the constructors set it, so the
     * payload's type follows from it.
     */
    public final byte variant;

    public final Object payload;
    public final CoverImageStore context;
    public final long dateTaken;
    /**
     * Coroutine scope given to create. It is stored on the copy and cast, but not otherwise used.
     */
    public Object scope;

    /**
     * Both branches do the same thing. They create a new instance bound to the given scope and
     * completion, run it with Unit as its resume value, and return its result, a Uri or null.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        byte kind = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) value;
        Continuation completion = (Continuation) continuation;
        switch (kind) {
            case 0: {
                DngMediaWriter job = (DngMediaWriter) this.create(scope, completion);
                return job.invokeSuspend(unit);
            }
            default: {
                DngMediaWriter job = (DngMediaWriter) this.create(scope, completion);
                return job.invokeSuspend(unit);
            }
        }
    }

    /**
     * Copies the payload, store and timestamp into a new instance of the same variant, through the
     * constructor that sets that variant, and records the scope on it.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.variant) {
            case 0: {
                DngMediaWriter job = new DngMediaWriter((RawPhoto)
                        this.payload, this.context,
                        this.dateTaken, completion);
                job.scope = value;
                return job;
            }
            default: {
                RawResult raw = (RawResult) this.payload;
                DngMediaWriter job = new DngMediaWriter(
                        this.context, this.dateTaken, raw, completion);
                job.scope = value;
                return job;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.variant;
        Object state = this.payload;
        CoverImageStore store = this.context;
        long timestamp = this.dateTaken;
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons state2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failure; the Unit passed from invoke goes
                // through.
                ResultKt.throwOnFailure(result);

                RawPhoto photo = (RawPhoto) state;
                // Holds any throwable that escapes the body, so the finally block can hand it to
                // EffectRunner.release together with the photo.
                Throwable pending = null;
                try {
                    ContentValues values = new ContentValues();
                    DateTimeFormatter unused = DateFormats.timestampFormatter;
                    // The display name is derived from the capture timestamp, which also fills
                    // datetaken.
                    String name = DateFormats.formatDateTaken(timestamp);
                    values.put("_display_name", name);
                    values.put("mime_type", "image/x-adobe-dng");
                    values.put("relative_path", "DCIM/Camera");
                    values.put("datetaken", timestamp);
                    // is_pending 1 keeps the new row hidden from other apps until it is cleared
                    // once the file is complete.
                    values.put("is_pending", 1);

                    Object entry;
                    // Insertion errors become a Result failure instead of being thrown. A failed
                    // insert and a null Uri both end in the null return below.
                    try {
                        ContentResolver resolver =
                                store.getResolver();
                        Uri collection = MediaStore.Images.Media
                                .getContentUri("external_primary");
                        entry = resolver.insert(collection, values);
                    } catch (Throwable error) {
                        entry = ResultKt.createFailure(error);
                    }
                    if (entry instanceof Result.Failure) {
                        entry = null;
                    }
                    Uri uri = (Uri) entry;
                    if (uri == null) {
                        // No row exists at this point, so nothing has to be deleted; the finally
                        // block still releases the photo.
                        return null;
                    }

                    try {
                        ContentResolver resolver =
                                store.getResolver();
                        OutputStream output =
                                resolver.openOutputStream(uri);
                        // Throws NullPointerException when no stream was opened. That is caught
                        // below, logged, and the row is deleted.
                        output.getClass();
                        try {
                            byte[] dng = photo.rawBytes;
                            // rawBytes is null once the data has been written or let go. The
                            // exception reaches the catch below, which removes the row.
                            if (dng == null) {
                                throw new IllegalStateException(
                                        "DNG already written or let go");
                            }
                            Size2 dim = photo.size;
                            // The buffer is written from offset 0, with the photo's width and
                            // height as the image size.
                            photo.dngCreator.writeByteBuffer(
                                    output,
                                    new Size(dim.width, dim.height),
                                    ByteBuffer.wrap(dng), 0L);
                        } catch (Throwable raised) {
                            // Closes the stream while keeping the write error as the primary one,
                            // then rethrows so the row is deleted.
                            CloseSupport.closeSuppressed(output, raised);
                            throw raised;
                        }
                        output.close();

                        // A crop that cannot be written leaves a usable DNG behind.
                        Object cropped;
                        // Any failure while opening the descriptor or applying the crop becomes a
                        // Result failure instead of propagating. This way the DNG is still
                        // published.
                        try {
                            Closeable descriptor =
                                    store.getResolver()
                                            .openFileDescriptor(uri, "rw");
                            descriptor.getClass();
                            boolean applied;
                            try {
                                Map table = ExifCropWriter.typeSizes;
                                // The descriptor is wrapped in a FileSource for ExifCropWriter.
                                // The fence orders the descriptor write before the wrapper is
                                // passed on.
                                FileSource source = new FileSource(
                                        (byte) 24, false);
                                source.descriptor = descriptor;
                                VarHandle.storeStoreFence();
                                applied = ExifCropWriter
                                        .applyCropToFile(
                                                source,
                                                photo.gpsLatitude,
                                                photo.gpsLongitude,
                                                photo.transform);
                            } catch (Throwable raised) {
                                CloseSupport.closeSuppressed(
                                        descriptor, raised);
                                throw raised;
                            }
                            descriptor.close();
                            cropped = applied;
                        } catch (Throwable raised) {
                            cropped = ResultKt.createFailure(raised);
                        }
                        // A failure is logged here. Since cropped is then not a Boolean, the
                        // second warning below is logged as well. A result of false logs only that
                        // second warning.
                        Throwable failure = Outcome.exceptionOf(cropped);
                        if (failure != null) {
                            Log.w("MediaFiles",
                                    "DNG crop not written: "
                                            + failure
                                            .getClass().getSimpleName());
                        }
                        boolean crop = false;
                        if (!(cropped instanceof Result.Failure)) {
                            crop = ((Boolean) cropped)
                                    .booleanValue();
                        }
                        if (!crop) {
                            Log.w("MediaFiles",
                                    "DNG keeps the whole sensor's crop");
                        }

                        // Clearing is_pending makes the finished file visible. If this update
                        // throws, the catch below deletes the row and null is returned.
                        ContentResolver resolver2 =
                                store.getResolver();
                        ContentValues ready = new ContentValues();
                        ready.put("is_pending", 0);
                        resolver2.update(uri, ready, null, null);
                        return uri;
                    } catch (CancellationException cancelled) {
                        try {
                            StreamUtil.checkDeleted(
                                    store.getResolver()
                                            .delete(uri, null, null));
                        } catch (Throwable again) {
                            ResultKt.createFailure(again);
                        }
                        throw cancelled;
                    } catch (Throwable failure) {
                        // Only the exception's class name is logged, not its message.
                        Log.w("MediaFiles",
                                "DNG not saved: "
                                        + failure.getClass()
                                        .getSimpleName());
                        try {
                            StreamUtil.checkDeleted(
                                    store.getResolver()
                                            .delete(uri, null, null));
                        } catch (Throwable again) {
                            ResultKt.createFailure(again);
                        }
                        // The failure reaches the caller as null rather than an exception, and the
                        // finally block releases the photo with no pending error.
                        return null;
                    }
                } catch (Throwable raised) {
                    pending = raised;
                    throw raised;
                } finally {
                    // Runs on every exit of the RawPhoto path, including the early null return,
                    // the success return and a rethrown cancellation.
                    EffectRunner.release(photo, pending);
                }
            }
            // RawResult path: the same pending-row steps, but with no crop step and no release in
            // a finally block.
            default: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                CoroutineSingletons state2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);

                ContentValues values = new ContentValues();
                DateTimeFormatter unused = DateFormats.timestampFormatter;
                String name = DateFormats.formatDateTaken(timestamp);
                values.put("_display_name", name);
                values.put("mime_type", "image/x-adobe-dng");
                values.put("relative_path", "DCIM/Camera");
                values.put("datetaken", timestamp);
                values.put("is_pending", 1);

                Object entry;
                try {
                    ContentResolver resolver = store.getResolver();
                    Uri collection = MediaStore.Images.Media
                            .getContentUri("external_primary");
                    entry = resolver.insert(collection, values);
                } catch (Throwable error) {
                    entry = ResultKt.createFailure(error);
                }
                if (entry instanceof Result.Failure) {
                    entry = null;
                }
                Uri uri = (Uri) entry;

                if (uri != null) {
                    try {
                        ContentResolver resolver = store.getResolver();
                        OutputStream output = resolver.openOutputStream(uri);
                        output.getClass();
                        RawResult raw = (RawResult) state;
                        try {
                            // Writing the whole file, timestamp included, is left to
                            // CameraSupport.writeDngFile.
                            CameraSupport.writeDngFile(
                                    output, raw, timestamp);
                        } catch (Throwable error) {
                            CloseSupport.closeSuppressed(output, error);
                            throw error;
                        }
                        output.close();

                        ContentResolver resolver2 = store.getResolver();
                        ContentValues ready = new ContentValues();
                        ready.put("is_pending", 0);
                        resolver2.update(uri, ready, null, null);
                        return uri;
                    } catch (CancellationException cancelled) {
                        try {
                            StreamUtil.checkDeleted(
                                    store.getResolver()
                                            .delete(uri, null, null));
                        } catch (Throwable further) {
                            ResultKt.createFailure(further);
                        }
                        throw cancelled;
                    } catch (Throwable error) {
                        Log.w("MediaFiles",
                                "50 MP DNG not saved: "
                                        + error.getClass()
                                        .getSimpleName());
                        // The delete's row count goes to StreamUtil.checkDeleted. Null is returned
                        // whether or not that check throws.
                        try {
                            StreamUtil.checkDeleted(
                                    store.getResolver()
                                            .delete(uri, null, null));
                            return null;
                        } catch (Throwable further) {
                            ResultKt.createFailure(further);
                            return null;
                        }
                    }
                }
                // Reached when insertion failed or produced no Uri.
                return null;
            }
        }
    }

    /**
     * Builds variant 0. Arity 2 matches invoke's scope and continuation parameters.
     */
    public DngMediaWriter(RawPhoto raw, CoverImageStore store,
                          long timestamp, Continuation completion) {
        super(2, completion);
        this.variant = 0;
        this.payload = raw;
        this.context = store;
        this.dateTaken = timestamp;
    }

    /**
     * Builds variant 1. The parameter order differs from the other constructor, which keeps the
     * two signatures distinct.
     */
    public DngMediaWriter(CoverImageStore store, long timestamp,
                          RawResult raw, Continuation completion) {
        super(2, completion);
        this.variant = 1;
        this.context = store;
        this.dateTaken = timestamp;
        this.payload = raw;
    }
}
