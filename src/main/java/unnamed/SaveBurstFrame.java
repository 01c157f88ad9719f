/*
 * Coroutine body that saves one frame of a burst capture under queue.burstDir and then hands it to
 * queue. invoke goes through create, which copies the captured request, frame index, timestamp and
 * bytes into a new instance bound to the scope, then runs invokeSuspend. Frame 0 also writes a
 * .burst header holding the request. The result is TRUE once the frame is enqueued and FALSE after
 * any failure.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import java.io.File;
import java.lang.invoke.VarHandle;

public final class SaveBurstFrame extends SuspendLambda implements Function2<Object, Object, Object> {

    public SaveBurstFrame(BurstQueue queue, BurstKey request, int idx, long timestamp, byte[] data, Continuation completion) {
        super(2, completion);
        this.queue = queue;
        this.request = request;
        this.frameIndex = idx;
        this.timestamp = timestamp;
        this.data = data;
    }

    public final BurstQueue queue;
    public final BurstKey request;
    public final int frameIndex;
    public final long timestamp;
    public final byte[] data;

    public Object scope;

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        // A new instance per call keeps each run's scope separate from this one.
        return ((SaveBurstFrame) create(scope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object $id, Continuation $completion) {
        SaveBurstFrame local;
        local = new SaveBurstFrame(queue, request, frameIndex, timestamp, data, $completion);
        local.scope = $id;
        return local;
    }

    // Writes each file to a ".tmp" sibling first and renames it into place.
    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure($result);
        File directory = queue.burstDir;
        // Request id "a", frame 3 and timestamp 1000 give a_3_1000.jpg.
        File file = new File(directory, request.getId() + "_" + frameIndex + "_" + timestamp + ".jpg");
        Object obj2;
        byte[] bArr = data;
        try {
            // The result of mkdirs is not checked; a missing directory shows up as a failed write
            // below.
            directory.mkdirs();
            // Only frame 0 writes the header, so a burst gets one .burst file.
            if (frameIndex == 0) {
                File file2 = new File(directory, request.getId().concat(".burst"));
                BurstHeader burstHeader = new BurstHeader((byte) 14);
                burstHeader.value = request;
                VarHandle.storeStoreFence();
                File file3 = new File(file2.getPath() + ".tmp");
                burstHeader.write(file3);
                // renameTo reports failure by returning false, so the code turns it into an
                // exception that the catch below handles.
                if (!file3.renameTo(file2)) {
                    throw new IllegalStateException("rename failed");
                }
            }
            File file5 = new File(file.getPath() + ".tmp");
            FilesKt.writeBytes(file5, bArr);
            if (!file5.renameTo(file)) {
                throw new IllegalStateException("rename failed");
            }
            obj2 = Unit.INSTANCE;
        }
        catch (Throwable e) {
            obj2 = ResultKt.createFailure(e);
        }
        Throwable throwable = obj2 instanceof Result.Failure ? ((Result.Failure) obj2).exception : null;
        if (throwable != null) {
            // Only the exception class name is logged. The .jpg and the temporary files are deleted
            // and false is returned, so nothing is enqueued.
            Log.w("BurstSaver", "Burst frame not put aside: " + (throwable.getClass().getSimpleName()));
            file.delete();
            new File(file.getPath() + ".tmp").delete();
            if (frameIndex == 0) {
                new File(directory, request.getId() + ".burst.tmp").delete();
            }
            return Boolean.FALSE;
        }
        // Reached only when the try block finished, so the queued file has already been renamed
        // into place.
        queue.enqueue(new BurstRequest(file, request, frameIndex, timestamp, false, false));
        return Boolean.TRUE;
    }
}
