/*
 * Holds coroutine bodies for several small tasks, each chosen by a state byte. They trim a back
 * stack for a launch request, apply flash or exposure changes to a camera engine, and create a
 * cache file for a video recording. Others hand a finished video to a target URI or a content URI,
 * delete images by display name from the media store, or request the camera permission. invoke
 * calls create to get a fresh copy holding the same captured values, then runs invokeSuspend,
 * which switches on state again to pick the body. Caught failures become null, false or an empty
 * list; others propagate unchanged.
 */
package unnamed;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Two-argument suspend lambda taking a scope and a continuation. The arity 2 passed to
 * SuspendLambda matches Function2, and the state byte is the only thing that tells the bodies
 * apart.
 */
public final class VideoCaptureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in both create and invokeSuspend. Values 0 to 4, 6 and 8 have bodies here,
     * and any other value reaches a throwing default.
     */
    public final byte state;
    /**
     * Captured arguments whose types depend on state. create casts them back, so a value of the
     * wrong type fails with ClassCastException when create runs.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Not final: for states 3 and 6, create stores the coroutine scope here after construction.
     * Other states pass a captured value through the five-argument constructor.
     */
    public Object receiver;

    /**
     * Leaves receiver null. States 3 and 6 use this form and fill receiver in create.
     */
    public VideoCaptureContinuation(Object obj, Object obj2, Continuation continuation, byte b) {
        super(2, continuation);
        this.state = b;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    public VideoCaptureContinuation(Object obj, Object obj2, Object obj3, Continuation continuation, byte b) {
        super(2, continuation);
        this.state = b;
        this.receiver = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.state;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;

        // States 0, 1, 2 and the default discard what invokeSuspend returns and yield Unit. States
        // 3 to 6 pass the body's result back, which is how state 3 returns its VideoOutput or
        // null, state 4 its Intent or null, and state 6 its Boolean.
        switch (b) {
            case 0:
                ((VideoCaptureContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;

            case 1:
                ((VideoCaptureContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;

            case 2:
                ((VideoCaptureContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;

            case 3:
                return ((VideoCaptureContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);

            case 4:
                return ((VideoCaptureContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);

            case 5:
                return ((VideoCaptureContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);

            case 6:
                return ((VideoCaptureContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);

            case 7:
            default:
                ((VideoCaptureContinuation) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object coroutineScope, Continuation continuation) {
        // Rebuilds the lambda with the same state and captured values plus the new continuation,
        // casting each value to the type its body expects.
        byte b = this.state;

        switch (b) {
            case 0:
                return new VideoCaptureContinuation((LaunchRequest) this.receiver, (BackStack) this.firstArg, (Navigation) this.secondArg, continuation, (byte) 0);

            case 1:
                return new VideoCaptureContinuation((CameraEngine) this.receiver, (FlashMode) this.firstArg, (Integer) this.secondArg, continuation, (byte) 1);

            case 2:
                return new VideoCaptureContinuation((CameraEngine) this.receiver, (WhiteBalanceGains) this.firstArg, (Integer) this.secondArg, continuation, (byte) 2);

            case 3: {
                // States 3 and 6 take the scope argument itself as receiver.
                VideoCaptureContinuation copy = new VideoCaptureContinuation((PhotoDecoder) this.firstArg, (Function1) this.secondArg, continuation, (byte) 3);
                copy.receiver = coroutineScope;
                return copy;
            }

            case 4:
                return new VideoCaptureContinuation((Uri) this.receiver, (PhotoDecoder) this.firstArg, (File) this.secondArg, continuation, (byte) 4);

            case 6: {
                VideoCaptureContinuation copy = new VideoCaptureContinuation((CoverImageStore) this.firstArg, (String) this.secondArg, continuation, (byte) 6);
                copy.receiver = coroutineScope;
                return copy;
            }

            case 8:
                return new VideoCaptureContinuation((LaunchMode) this.receiver, (ActivityResultLauncher) this.firstArg, (MutableState) this.secondArg, continuation, (byte) 8);

            // States 5 and 7 are in VideoCaptureContinuationBodies.
            default:
                throw new IllegalArgumentException("State " + b + " is in VideoCaptureContinuationBodies");
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Each body begins with ResultKt.throwOnFailure, which rethrows the exception when the
        // resumed value is a Result.Failure, so a failed resumption never runs the body.
        try {
            byte b = this.state;
            switch (b) {
                case 0: {
                    BackStack backStack = (BackStack) this.firstArg;
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(result);
                    LaunchRequest event = (LaunchRequest) this.receiver;
                    boolean clearStack = event.settingsRequested;
                    AppLaunchMode entry = event.state;
                    Navigation navigation = (Navigation) this.secondArg;
                    // The back stack is touched only when the request's launches value differs
                    // from what navigation reports, so replaying the same request does nothing.
                    // recordTime is handed the new value before any trimming.
                    if (entry.launches != navigation.getElapsedMillis()) {
                        navigation.recordTime(entry.launches);
                        if (clearStack || entry.shortcut != null) {
                            // Trims the back stack down to its first entry. SettingsDestination is pushed
                            // on top only when the stack is cleared.
                            while (backStack.entries.size() > 1) {
                                // Each pass removes the last index, so a stack of three entries
                                // takes two passes and keeps only the first.
                                backStack.remove(backStack.size() - 1);
                            }
                            if (clearStack) {
                                backStack.push(SettingsDestination.INSTANCE);
                            }
                        }
                    }
                    return unit;
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    CameraEngine engine = (CameraEngine) this.receiver;
                    // Replaces cameraParams with a copy carrying the new FlashMode and Integer.
                    // applyParams then runs with no equality check, unlike state 2.
                    engine.cameraParams = CameraParams.copy(engine.cameraParams, 0.0, 0, null, false, false, (FlashMode) this.firstArg,
                            (Integer) this.secondArg, null, null, null, null, 1951);
                    engine.applyParams();
                    return Unit.INSTANCE;
                }
                case 2: {
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(result);
                    // Only a change in the WhiteBalanceGains or the Integer index triggers the
                    // copy. When both match, the params, lastExposureChange and the engine stay
                    // untouched.
                    if (!Intrinsics.areEqual(((CameraEngine) this.receiver).cameraParams.exposureSetting, (WhiteBalanceGains) this.firstArg)
                            || !Intrinsics.areEqual(((CameraEngine) this.receiver).cameraParams.exposureIndex, (Integer) this.secondArg)) {
                        CameraEngine engine = (CameraEngine) this.receiver;
                        engine.cameraParams = CameraParams.copy(engine.cameraParams, 0.0, 0, null, false, false, null, null, null, null,
                                (WhiteBalanceGains) this.firstArg, (Integer) this.secondArg, 511);
                        ((CameraEngine) this.receiver).lastExposureChange = SystemClock.uptimeMillis();
                        ((CameraEngine) this.receiver).applyParams();
                    }
                    return unit;
                }
                case 3: {
                    ResultKt.throwOnFailure(result);
                    PhotoDecoder decoder = (PhotoDecoder) this.firstArg;
                    Function1 callback = (Function1) this.secondArg;
                    Object output;
                    try {
                        // Any throwable from here until the VideoOutput is built becomes a Result
                        // failure. It is logged by class name and turned into a null return, so
                        // callers see null rather than an exception.
                        File dir = decoder.cacheFile;
                        // The result of mkdirs is ignored. If the directory is still missing,
                        // listFiles returns null and the open below throws, which ends in null.
                        dir.mkdirs();
                        long now = System.currentTimeMillis();
                        File[] files = dir.listFiles();
                        if (files != null) {
                            // remove recordings older than a day
                            ArrayList<File> stale = new ArrayList<>();
                            for (File file : files) {
                                // A file last modified 25 hours ago gives 90,000,000 ms, above
                                // 86,400,000, and is deleted, while one from 23 hours ago is kept.
                                // The listing is taken before the new file exists, so the new file
                                // is never swept here.
                                if (now - file.lastModified() > 86400000L) {
                                    stale.add(file);
                                }
                            }
                            for (File file : stale) {
                                file.delete();
                            }
                        }
                        String name = "video_" + System.currentTimeMillis() + ".mp4";
                        File file = new File(dir, name);
                        // MODE_CREATE makes the file if needed and MODE_TRUNCATE empties an
                        // existing one, so the descriptor always starts at zero length.
                        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file,
                                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
                        CaptureFileAction onClose = new CaptureFileAction(callback, file, null, (byte) 0);
                        SaveJobHolder handle = new SaveJobHolder();
                        handle.descriptor = descriptor;
                        handle.block = onClose;
                        // Each fence keeps the field writes above it from being reordered past
                        // later stores, so a thread reading the published holder or output sees
                        // its fields already set.
                        VarHandle.storeStoreFence();
                        VideoOutput videoOutput = new VideoOutput();
                        output = videoOutput;
                        videoOutput.handle = handle;
                        videoOutput.file = file;
                        VarHandle.storeStoreFence();
                    } catch (Throwable e) {
                        output = ResultKt.createFailure(e);
                    }
                    Throwable error = Results.exceptionOrNull(output);
                    if (error != null) {
                        Log.w("CaptureOutput", "No file for the video: ".concat(error.getClass().getSimpleName()));
                    }
                    return !(output instanceof Result.Failure) ? output : null;
                }
                case 4: {
                    Uri target = (Uri) this.receiver;
                    File file = (File) this.secondArg;
                    ResultKt.throwOnFailure(result);
                    OutputStream out;
                    try {
                        PhotoDecoder decoder = (PhotoDecoder) this.firstArg;
                        // With a null target there is nowhere to copy to. The file is shared
                        // through a FileProvider URI whose authority is the package name plus
                        // ".files", typed video/mp4, and the file is kept.
                        if (target == null) {
                            Context context = decoder.context;
                            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
                            Intent intent = new Intent().setDataAndType(uri, "video/mp4");
                            // Putting the URI in ClipData as well as in data lets
                            // FLAG_GRANT_READ_URI_PERMISSION cover it when the intent is
                            // delivered.
                            intent.setClipData(ClipData.newRawUri("", uri));
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            return intent;
                        }
                        // A failure up to this point, including opening the target stream, is
                        // logged and gives null without touching the file.
                        out = decoder.openOutputStream(target);
                    } catch (Exception e) {
                        Log.w("CaptureOutput", "Video not handed over: ".concat(e.getClass().getSimpleName()));
                        return null;
                    }
                    // The labelled block records the first failure among opening the input,
                    // copying and closing the input, then jumps to the cleanup below. A full
                    // success returns from inside the block.
                    Throwable copyError;
                    copy: {
                        FileInputStream in;
                        try {
                            in = new FileInputStream(file);
                        } catch (Throwable e) {
                            copyError = e;
                            break copy;
                        }
                        try {
                            // Copies through an 8192-byte buffer. On failure, closeFinally closes
                            // the input, adding any close failure to e as suppressed, and e ends
                            // up in copyError.
                            ByteStreamsKt.copyTo(in, out, 8192);
                        } catch (Throwable e) {
                            try {
                                CloseableKt.closeFinally(in, e);
                                throw e;
                            } catch (Throwable e2) {
                                copyError = e2;
                                break copy;
                            }
                        }
                        try {
                            in.close();
                        } catch (Throwable e) {
                            copyError = e;
                            break copy;
                        }
                        // The local file is deleted only after both streams close cleanly. The
                        // returned intent carries just the target URI.
                        try {
                            out.close();
                            file.delete();
                            return new Intent().setData(target);
                        } catch (Exception e) {
                            Log.w("CaptureOutput", "Video not handed over: ".concat(e.getClass().getSimpleName()));
                            return null;
                        }
                    }
                    // closes the output and rethrows; only exceptions are logged, errors go on
                    try {
                        CloseableKt.closeFinally(out, copyError);
                        throw copyError;
                    } catch (Exception e) {
                        Log.w("CaptureOutput", "Video not handed over: ".concat(e.getClass().getSimpleName()));
                    }
                    // Reached only after a logged exception, and the local file is not deleted on
                    // this path.
                    return null;
                }
                case 6: {
                    ResultKt.throwOnFailure(result);
                    // Works on images of the primary external volume. The first query includes
                    // pending items so they are deleted too. Each delete's failure is caught on
                    // its own, so one failing row does not stop the rest, and the delete count is
                    // discarded.
                    Uri contentUri = MediaStore.Images.Media.getContentUri("external_primary");
                    CoverImageStore store = (CoverImageStore) this.firstArg;
                    String name = (String) this.secondArg;
                    Iterator iterator = queryMediaIds(store, contentUri, name, true).iterator();
                    while (iterator.hasNext()) {
                        long id = ((Number) iterator.next()).longValue();
                        try {
                            Boxing.boxInt(store.getResolver().delete(ContentUris.withAppendedId(contentUri, id), null, null));
                        } catch (Throwable e) {
                            ResultKt.createFailure(e);
                        }
                    }
                    // The check query leaves pending items out and returns true when any still
                    // match the name. For example, two non-pending matches with one delete
                    // throwing give true. A failing check query yields an empty list, and so
                    // false.
                    return !queryMediaIds(store, contentUri, name, false).isEmpty();
                }
                // LaunchedEffect of CameraControls.PermissionGate while the camera permission is missing:
                // asks for it once, unless secondArg already holds true or the launch is a secure one
                // (receiver isGranted), which asks for an unlock first.
                case 8: {
                    ResultKt.throwOnFailure(result);
                    MutableState granted = (MutableState) this.secondArg;
                    Set steps = CameraControls.LargeSizeSteps;
                    // granted is only read, never written here. Its value is unboxed directly, so
                    // a null value would throw NullPointerException.
                    if (!(Boolean) granted.getValue() && !((LaunchMode) this.receiver).isGranted()) {
                        ((ActivityResultLauncher) this.firstArg).launch("android.permission.CAMERA");
                    }
                    return Unit.INSTANCE;
                }
                // States 5 and 7 are in VideoCaptureContinuationBodies.
                default:
                    throw new IllegalArgumentException("State " + b + " is in VideoCaptureContinuationBodies");
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged, because sneakyThrow rethrows the
            // same object with no wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the _id values of rows in uri whose display name equals str exactly, with z choosing
     * whether pending items count. Every failure, from building the query to reading rows, ends as
     * an empty list, so a failure looks the same as no match.
     */
    public static final List<Long> queryMediaIds(CoverImageStore coverImageStore, Uri uri, String str, boolean z) {
        Object empty = EmptyList.INSTANCE;
        Object p;

        try {
            Bundle bundle = new Bundle();
            // The name is bound to the ? placeholder as a selection argument, so quotes or other
            // characters in it are not read as SQL.
            bundle.putString("android:query-arg-sql-selection", "_display_name = ?");
            bundle.putStringArray("android:query-arg-sql-selection-args", new String[]{str});
            // The flag includes pending items or leaves them out.
            bundle.putInt("android:query-arg-match-pending", z ? MediaStore.MATCH_INCLUDE : MediaStore.MATCH_EXCLUDE);
            ContentResolver resolver = coverImageStore.getResolver();
            p = null;
            // Only _id is projected, so column 0 is the id read below.
            Cursor query = resolver.query(uri, new String[]{"_id"}, bundle, null);
            if (query != null) {
                try {
                    List ids = CollectionsKt.createListBuilder();

                    while (query.moveToNext()) {
                        ids.add(Long.valueOf(query.getLong(0)));
                    }

                    p = CollectionsKt.build(ids);
                } catch (Throwable th) {
                    // On a failure while reading, closeFinally closes the cursor with that failure
                    // as cause, and the throwable goes to the outer catch. On success the cursor
                    // is closed after the list is built.
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(query, th);
                        throw th2;
                    }
                }
                query.close();
            }
            // A null cursor leaves p null and falls back to the shared empty list.
            if (p == null) {
                p = empty;
            }
        } catch (Throwable th) {
            p = ResultKt.createFailure(th);
        }

        return (List<Long>) (!(p instanceof Result.Failure) ? p : empty);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so any throwable is rethrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); a value is
        // never actually returned.
        throw (T) thrown;
    }
}
