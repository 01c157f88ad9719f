/*
 * Coroutine body that post-processes a saved media file at a content Uri through CoverImageStore's
 * resolver, with caseIndex choosing the job. Case 1 writes GPS tags from a Location through a
 * read-write descriptor; the other index handled here reads the whole file, inserts motion XMP
 * built from MotionData and rewrites it truncated. invoke builds a fresh instance bound to the
 * scope via create, then runs invokeSuspend. Each job turns its errors into a failure value, logs
 * the exception's class name under the MediaFiles tag and does not rethrow.
 */
package unnamed;

import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MediaWriteTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * CoverImageStore whose resolver opens the file; secondArg is the Uri and thirdArg the
     * Location or MotionData, depending on caseIndex.
     */
    public final Object firstArg;
    /**
     * Coroutine scope, set only by create on the copy it returns.
     */
    public Object receiver;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * 1 selects the GPS job; any other value reaching create or invokeSuspend here takes the
     * motion-photo branch.
     */
    public final byte caseIndex;

    public MediaWriteTask(CoverImageStore coverImageStore, Uri uri, Object data, Continuation continuation, byte b) {
        super(2, continuation);
        this.caseIndex = b;
        this.firstArg = coverImageStore;
        this.secondArg = uri;
        this.thirdArg = data;
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            // Case 0 runs the job and returns Unit whatever its result; the other cases return
            // whatever invokeSuspend produced.
            case 0:
                ((MediaWriteTask) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            case 1:
                MediaWriteTask mediaWriteTask = (MediaWriteTask) create(coroutineScope, continuation);
                return mediaWriteTask.invokeSuspend(unit);
            default:
                MediaWriteTask mediaWriteTask2 = (MediaWriteTask) create(coroutineScope, continuation);
                return mediaWriteTask2.invokeSuspend(unit);
        }
    }
    
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.caseIndex;
        Object obj2 = this.thirdArg;
        Object obj3 = this.secondArg;
        Object obj4 = this.firstArg;
        switch (b) {
            // Case 0 is in MediaWriteTaskBodies.
            case 1:
                // The copy keeps caseIndex and the three arguments and binds obj as receiver, so
                // each invoke runs on a fresh instance.
                MediaWriteTask mediaWriteTask = new MediaWriteTask((CoverImageStore) obj4, (Uri) obj3, (Location) obj2, continuation, (byte) 1);
                mediaWriteTask.receiver = obj;
                return mediaWriteTask;
            default:
                MediaWriteTask mediaWriteTask2 = new MediaWriteTask((CoverImageStore) obj4, (Uri) obj3, (MotionData) obj2, continuation, (byte) 2);
                mediaWriteTask2.receiver = obj;
                return mediaWriteTask2;
        }
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.caseIndex;
        Object obj2 = null;
        switch (b) {
            // Case 0 is in MediaWriteTaskBodies.
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                // Rethrows if the resume value is a failure, before any file is touched.
                ResultKt.throwOnFailure(obj);
                CoverImageStore coverImageStore = (CoverImageStore) this.firstArg;
                Uri uri = (Uri) this.secondArg;
                Location location = (Location) this.thirdArg;
                try {
                    // The "rw" mode opens for reading and writing, so the tags go into the
                    // existing file in place.
                    ParcelFileDescriptor openFileDescriptor = coverImageStore.getResolver().openFileDescriptor(uri, "rw");
                    // A missing descriptor leaves the result null
                    if (openFileDescriptor != null) {
                        try {
                            ExifWriter.writeGpsTags(openFileDescriptor, location);
                        } catch (Throwable th) {
                            // Closes the descriptor while keeping th as the primary exception,
                            // then rethrows so the outer catch records it.
                            CloseableKt.closeFinally(openFileDescriptor, th);
                            throw th;
                        }
                        openFileDescriptor.close();
                        // Unit is set only after the descriptor has closed without error.
                        obj2 = Unit.INSTANCE;
                    }
                } catch (Throwable th2) {
                    // Any throwable, whether from opening, writing or closing, becomes a failure
                    // value instead of propagating.
                    obj2 = ResultKt.createFailure(th2);
                }
                Throwable failure = Results.exceptionOrNull(obj2);
                if (failure != null) {
                    // Only the exception's simple class name is logged, e.g. "Place not added:
                    // IOException".
                    Log.w("MediaFiles", "Place not added: ".concat(failure.getClass().getSimpleName()));
                }
                return Results.success(obj2);
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                ResultKt.throwOnFailure(obj);
                CoverImageStore coverImageStore2 = (CoverImageStore) this.firstArg;
                Uri uri2 = (Uri) this.secondArg;
                MotionData motionData = (MotionData) this.thirdArg;
                try {
                    InputStream openInputStream = coverImageStore2.getResolver().openInputStream(uri2);
                    openInputStream.getClass();
                    byte[] byteBuffer;
                    try {
                        // Capacity is the larger of 8192 and available(): 20000 available gives
                        // 20000, and 0 gives 8192. copyTo then reads to the end in 8192-byte
                        // chunks, so the full file lands in byteBuffer whatever available()
                        // returned.
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, openInputStream.available()));
                        ByteStreamsKt.copyTo(openInputStream, byteArrayOutputStream, 8192);
                        byteBuffer = byteArrayOutputStream.toByteArray();
                        byteBuffer.getClass();
                    } catch (Throwable th4) {
                        CloseableKt.closeFinally(openInputStream, th4);
                        throw th4;
                    }
                    // The input is closed before anything is written back to the same Uri.
                    openInputStream.close();
                    MotionPhotoTools motionPhotoTools = MotionPhotoTools.INSTANCE;
                    byte[] payload = motionData.data;
                    long j = motionData.timestamp;
                    payload.getClass();
                    Object inserted;
                    try {
                        MotionPhotoWriter writer = new MotionPhotoWriter((byte) 1);
                        writer.payload = motionPhotoTools;
                        writer.data = payload;
                        writer.timestamp = j;
                        // Orders the stores into writer's fields before writer is passed on to
                        // insertXmp.
                        VarHandle.storeStoreFence();
                        inserted = MotionPhotoTools.insertXmp(byteBuffer, payload, true, writer);
                    } catch (Throwable th) {
                        // An insertion failure is caught here and never reaches the outer catch,
                        // so it is not logged.
                        inserted = ResultKt.createFailure(th);
                    }
                    // A failed insertion leaves the file untouched
                    byte[] withXmp = (byte[]) (!(inserted instanceof kotlin.Result.Failure) ? inserted : null);
                    if (withXmp != null) {
                        // "wt" truncates before writing, so a result shorter than the old file
                        // leaves no trailing old bytes.
                        OutputStream openOutputStream = coverImageStore2.getResolver().openOutputStream(uri2, "wt");
                        openOutputStream.getClass();
                        try {
                            openOutputStream.write(withXmp);
                        } catch (Throwable th3) {
                            CloseableKt.closeFinally(openOutputStream, th3);
                            throw th3;
                        }
                        openOutputStream.close();
                    }
                    // Unit is set whether or not the XMP bytes were written back.
                    obj2 = Unit.INSTANCE;
                } catch (Throwable th5) {
                    obj2 = ResultKt.createFailure(th5);
                }
                Throwable failure2 = Results.exceptionOrNull(obj2);
                if (failure2 != null) {
                    // Same logging as case 1, with a different message prefix.
                    Log.w("MediaFiles", "Motion video not added: ".concat(failure2.getClass().getSimpleName()));
                }
                return Results.success(obj2);
        }
    }
}
