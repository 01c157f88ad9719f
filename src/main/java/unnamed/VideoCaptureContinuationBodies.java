package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.compose.runtime.MutableState;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

// States 5 and 7 of VideoCaptureContinuation (change trackers, focus request), cut out while
// their classes are missing; states 0 to 4 and 6 build.
public final class VideoCaptureContinuationBodies {
    public byte state;
    public Object firstArg;
    public Object secondArg;
    public Object receiver;

    public final Continuation create(Object coroutineScope, Continuation continuation) {
        switch (this.state) {
            case 5: {
                VideoCaptureContinuation copy = new VideoCaptureContinuation((ChangeTracker) this.firstArg, (StateHolder) this.secondArg, continuation, (byte) 5);
                copy.receiver = coroutineScope;
                return copy;
            }

            case 7:
            default:
                return new VideoCaptureContinuation((FocusRequest) this.receiver, (MutableState) this.firstArg, (MutableState) this.secondArg, continuation, (byte) 7);
        }
    }

    public final Object invokeSuspend(Object result) {
        try {
            byte b = this.state;
            switch (b) {
                case 5: {
                    // Starts two tracker jobs undispatched, so each runs right away in the caller
                    // until it first suspends. Only the second job is returned.
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    ResultKt.throwOnFailure(result);
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    ChangeTracker tracker = (ChangeTracker) this.firstArg;
                    StateHolder holder = (StateHolder) this.secondArg;
                    Helpers.launch(scope, null, start, new TrackerJob(tracker, holder, null, (byte) 0), 1);
                    return Helpers.launch(scope, null, start, new TrackerJob(tracker, holder, null, (byte) 1), 1);
                }
                default:
                case 7: {
                    ResultKt.throwOnFailure(result);
                    // Sets the second flow to false when a request is active or a receiver was
                    // given.
                    StateValue uiState = (MutableState) this.firstArg;
                    Set steps = CameraControls.LargeSizeSteps;
                    if (((CameraUiState) uiState.getValue()).activeRequest != null || this.receiver != null) {
                        CameraControls.setBooleanState((MutableState) this.secondArg, false);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
