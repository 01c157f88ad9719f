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

// States 0, 5, 6 and 7 of VideoCaptureContinuation (navigation event, change trackers, deleting
// images by name, focus request), cut out while their classes are missing; states 1 to 4 build.
public final class VideoCaptureContinuationBodies {
    public byte state;
    public Object firstArg;
    public Object secondArg;
    public Object receiver;

    public final Continuation create(Object coroutineScope, Continuation continuation) {
        switch (this.state) {
            case 0:
                return new VideoCaptureContinuation((NavEvent) this.receiver, (BackStack) this.firstArg, (Navigation) this.secondArg, continuation, (byte) 0);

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
                case 0: {
                    // Navigation event: acts only when the entry id differs from the last one
                    // handled, so the same event is never applied twice.
                    BackStack backStack = (BackStack) this.firstArg;
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(result);
                    NavEvent event = (NavEvent) this.receiver;
                    boolean clearStack = event.clearStack;
                    NavEntry entry = event.entry;
                    Navigation navigation = (Navigation) this.secondArg;
                    if (entry.id != navigation.getLastEntryId()) {
                        navigation.setLastEntryId(entry.id);
                        if (clearStack || entry.target != null) {
                            // Trims the back stack down to its first entry. HomeScreen is pushed
                            // on top only when the stack is cleared.
                            while (backStack.entries.size() > 1) {
                                backStack.remove(backStack.size() - 1);
                            }
                            if (clearStack) {
                                backStack.push(HomeScreen.INSTANCE);
                            }
                        }
                    }
                    return unit;
                }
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
                case 6: {
                    ResultKt.throwOnFailure(result);
                    // Deletes every image with this display name, pending ones included. A failed
                    // delete is ignored and the loop goes on.
                    Uri contentUri = MediaStore.Images.Media.getContentUri("external_primary");
                    CoverImageStore store = (CoverImageStore) this.firstArg;
                    String name = (String) this.secondArg;
                    Iterator iterator = queryMediaIds(store, contentUri, name, true).iterator();
                    while (iterator.hasNext()) {
                        long id = ((Number) iterator.next()).longValue();
                        try {
                            StreamUtil.boxInt(store.getResolver().delete(ContentUris.withAppendedId(contentUri, id), null, null));
                        } catch (Throwable e) {
                            ResultKt.createFailure(e);
                        }
                    }
                    // True when images with that name are still found after the deletes. This
                    // second query passes false.
                    return !queryMediaIds(store, contentUri, name, false).isEmpty();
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

    /**
     * Returns the ids of media with this display name. A null cursor or any failure gives the
     * empty list, so callers cannot tell a failure from no match.
     */
    public static final List<Long> queryMediaIds(CoverImageStore coverImageStore, Uri uri, String str, boolean z) {
        Object empty = Defaults.EMPTY_LIST;
        Object p;

        try {
            Bundle bundle = new Bundle();
            bundle.putString("android:query-arg-sql-selection", "_display_name = ?");
            bundle.putStringArray("android:query-arg-sql-selection-args", new String[]{str});
            // The flag picks which of two match-pending values is sent with the query.
            bundle.putInt("android:query-arg-match-pending", z ? 3 : 2);
            ContentResolver resolver = coverImageStore.getResolver();
            p = null;
            Cursor query = resolver.query(uri, new String[]{"_id"}, bundle, null);
            if (query != null) {
                try {
                    MutableListBuilder ids = ListBuilders.create();

                    while (query.moveToNext()) {
                        // Column 0 is _id, since the projection holds only that column.
                        ids.add(Long.valueOf(query.getLong(0)));
                    }

                    p = ListBuilders.build(ids);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        // The cursor is closed on both paths. On error, a failure while closing is
                        // attached to the original failure.
                        CloseableKt.closeFinally(query, th);
                        throw th2;
                    }
                }
                query.close();
            }
            if (p == null) {
                p = empty;
            }
        } catch (Throwable th) {
            p = ResultKt.createFailure(th);
        }

        return (List<Long>) (!(p instanceof Result.Failure) ? p : empty);
    }
}
