/*
 * Coroutine body shared by two jobs, chosen by the mode byte. Mode 0 refreshes the cover built
 * from the newest image or video, and any other mode deletes stale pending MediaStore rows. Both
 * jobs read the owner's content resolver. The cover job also reads and writes the owner's
 * lastCoverResult, lastLoadTime and coverState, and publishes its outcome only through coverState.
 * invoke builds a fresh instance with create and runs it. Neither body calls a suspending
 * function, so each runs to completion in one invokeSuspend call.
 */
package unnamed;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

// Coroutine body that either refreshes the latest media cover or deletes stale pending media
public final class MediaLoaderContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the cover job; every other value selects the deleter.
     */
    public final byte mode;
    public final CoverImageStore owner;
    /**
     * Holds the value passed to create, which invokeSuspend casts to the coroutine scope.
     */
    public Object result;

    public MediaLoaderContinuation(CoverImageStore owner, Continuation continuation, byte mode) {
        // Arity 2 matches the Function2 interface this lambda implements.
        super(2, continuation);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        switch (mode) {
            //COVER
            case 0: {
                // The cover branch returns Unit whatever invokeSuspend returns, while the deleter
                // branch returns the body's own result.
                MediaLoaderContinuation coverLoader = (MediaLoaderContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation);
                Unit coverLoaderOutput = Unit.INSTANCE;
                coverLoader.invokeSuspend(coverLoaderOutput);
                return coverLoaderOutput;
            }

            //FILE DELETER
            default: {
                MediaLoaderContinuation fileDeleter = (MediaLoaderContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation);
                Unit fileDeleterOutput = Unit.INSTANCE;
                return fileDeleter.invokeSuspend(fileDeleterOutput);
            }
        }
    }

    @Override
    public Continuation create(Object result, Continuation continuation) {
        // Every call builds a new instance with the same owner and mode, so separate runs never
        // share the result field.
        switch (mode) {
            //COVER
            case 0: {
                MediaLoaderContinuation cover = new MediaLoaderContinuation(owner, continuation, (byte) 0);
                cover.result = result;
                return cover;
            }
            //FILE DELETER
            default: {
                MediaLoaderContinuation fileDeleter = new MediaLoaderContinuation(owner, continuation, (byte) 1);
                fileDeleter.result = result;
                return fileDeleter;
            }
        }
    }

    @Override
    public Object invokeSuspend(Object object) {
        switch (mode) {
            //COVER
            case 0: {
                Unit output1 = Unit.INSTANCE;
                CoroutineScope coroutineScope = (CoroutineScope) result;
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failure, before any query runs.
                ResultKt.throwOnFailure(object);

                CoverImageStore store = owner;
                // A pair of URI and MIME type. When it is present, an existence check on that
                // single item runs before the full newest-item query.
                Pair pair = store.lastCoverResult;

                Uri uri;
                // A cover was found before: check that it still exists
                if (pair != null) {
                    Uri first = (Uri) pair.getFirst();
                    uri = first;
                    String mime = (String) pair.getSecond();

                    // The MIME prefix picks the video or image collection for the existence query;
                    // for example, video/mp4 queries the video table.
                    boolean startsWith = StringsKt.startsWith(mime, "video/", false);
                    Uri collection = startsWith ?
                            MediaStore.Video.Media.getContentUri("external") :
                            MediaStore.Images.Media.getContentUri("external");

                    Bundle queryArgs = new Bundle();
                    queryArgs.putString("android:query-arg-sql-selection", "_id = ?");
                    // The row id is the numeric last path segment of the stored URI, read by
                    // ContentUris.parseId.
                    String idStr = String.valueOf(ContentUris.parseId(first));
                    queryArgs.putStringArray("android:query-arg-sql-selection-args", new String[]{idStr});
                    // A trashed item counts as missing.
                    queryArgs.putInt("android:query-arg-match-trashed", MediaStore.MATCH_EXCLUDE);

                    Object exists;
                    try {
                        // Only the _id column is needed, because a count above zero means the item
                        // still exists.
                        Cursor cursor = store.getResolver().query(collection, new String[]{"_id"}, queryArgs, null);
                        if (cursor != null) {
                            try {
                                // On an error the cursor is closed with the error attached, and
                                // the error is rethrown to the outer catch, which turns it into a
                                // failure value.
                                exists = cursor.getCount() > 0;
                            } catch (Throwable t) {
                                CloseableKt.closeFinally(cursor, t);
                                throw t;
                            }
                            cursor.close();
                        } else {
                            // A null cursor leaves exists as null, which the TRUE comparison below
                            // treats as not found.
                            exists = null;
                        }
                    } catch (Throwable t) {
                        exists = ResultKt.createFailure(t);
                    }

                    // A failed query, a null cursor and a zero count all fall through to clearing
                    // lastCoverResult and running the full query.
                    if (!(exists instanceof Result.Failure)) {
                        Boolean cacheValid = (Boolean) exists;

                        if (Intrinsics.areEqual(cacheValid, Boolean.TRUE)) {
                            // Check if state is already set to same values
                            MutableStateFlow stateHolder = store.coverState;
                            CoverEntry current = (CoverEntry) stateHolder.getValue();
                            // Nothing is published when the state already points at this URI,
                            // already has a bitmap, and has an imageCount of zero or less.
                            if (Intrinsics.areEqual(current != null ? current.uri : null, uri)
                                    && current.bitmap != null && current.imageCount <= 0) {
                                // No change
                                return output1;
                            }

                            // queryCoverInfo may supply a different URI to show, along with a
                            // count. With no pair, or a null first element, the stored URI is used
                            // and the count is 0.
                            Pair cachedInfo = store.queryCoverInfo(uri);

                            Uri coverUri = (cachedInfo != null && cachedInfo.getFirst() != null) ?
                                    (Uri) cachedInfo.getFirst() :
                                    uri;

                            Bitmap bitmap;
                            // An existing bitmap is reused only when the state already holds the
                            // same cover URI; otherwise a thumbnail is loaded.
                            if (current != null && Intrinsics.areEqual(current.uri, coverUri)) {
                                Bitmap existingBitmap = current.bitmap;
                                bitmap = (existingBitmap != null) ?
                                        existingBitmap :
                                        store.loadThumbnail(coverUri);
                            } else {
                                bitmap = store.loadThumbnail(coverUri);
                            }
                            int index = (cachedInfo != null) ? ((Number) cachedInfo.getSecond()).intValue() : 0;
                            // The new entry keeps the MIME type of the stored pair even when
                            // queryCoverInfo swapped the URI.
                            stateHolder.setValue(new CoverEntry(coverUri, mime, bitmap, index));
                            return output1;
                        }
                    }

                    // Reset if not found
                    store.lastCoverResult = null;
                }

                // Query the newest images and videos
                Bundle args = new Bundle();
                String selection = "media_type IN (?, ?)";
                args.putString("android:query-arg-sql-selection", selection);
                // Media type 3 is the value the reader below treats as video.
                String[] selectionArgs = new String[]{"1", "3"};
                args.putStringArray("android:query-arg-sql-selection-args", selectionArgs);
                // Sorts newest capture time first, with the higher id breaking ties.
                String sortOrder = "datetaken DESC, _id DESC";
                args.putString("android:query-arg-sql-sort-order", sortOrder);
                // Two rows are enough: the first row and, for a DNG, its possible companion.
                args.putInt("android:query-arg-limit", 2);

                // Column order matters, because the reader uses indexes 0 to 4 for id, type, MIME,
                // date taken and display name.
                String[] projection = new String[]{"_id", "media_type", "mime_type", "datetaken", "_display_name"};
                Object queryResult;
                queryResult = null;
                try {
                    Uri collection = MediaStore.Files.getContentUri("external");
                    Cursor cursor = store.getResolver().query(collection, projection, args, null);

                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                String firstMime = cursor.getString(2);
                                // For a DNG, prefer the next item when it is not a DNG and shares the base name
                                if (Intrinsics.areEqual(firstMime, "image/x-adobe-dng")) {
                                    String firstName = cursor.getString(4);
                                    // substringBeforeLast keeps the whole name when there is no
                                    // dot; for example, IMG_1.dng gives IMG_1.
                                    String firstNameBase = firstName != null ? StringsKt.substringBeforeLast(firstName, '.', firstName) : null;
                                    // If the second row is a non-DNG with the same base name, such
                                    // as IMG_1.dng followed by IMG_1.jpg, the cursor stays on the
                                    // second row. In every other case it returns to the first row.
                                    if (cursor.moveToNext() && !Intrinsics.areEqual(cursor.getString(2), "image/x-adobe-dng")
                                            && firstNameBase != null) {
                                        String nextName = cursor.getString(4);
                                        nextName = nextName != null ? StringsKt.substringBeforeLast(nextName, '.', nextName) : null;
                                        if (!Intrinsics.areEqual(nextName, firstNameBase)) {
                                            cursor.moveToFirst();
                                        }
                                    } else {
                                        cursor.moveToFirst();
                                    }
                                }
                                long id = cursor.getLong(0);
                                // A type of 3 maps to the video collection, and any other value
                                // maps to images.
                                boolean isVideo = cursor.getInt(1) == 3;
                                Uri baseUri = isVideo ?
                                        MediaStore.Video.Media.getContentUri("external") :
                                        MediaStore.Images.Media.getContentUri("external");

                                // lastLoadTime only grows, because it keeps the larger of its old
                                // value and this row's date taken.
                                store.lastLoadTime = Math.max(store.lastLoadTime, cursor.getLong(3));
                                Uri coverUri = ContentUris.withAppendedId(baseUri, id);

                                String mime = cursor.getString(2);
                                if (mime == null) {
                                    mime = isVideo ? "video/mp4" : "image/jpeg";
                                }
                                queryResult = new Pair(coverUri, mime);
                            }
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(cursor, t);
                            throw t;
                        }
                        cursor.close();
                    }
                } catch (Throwable t) {
                    queryResult = ResultKt.createFailure(t);
                }

                // A failed query, a null cursor and an empty result all clear the cover state.
                Pair latestPair = (Pair) ((queryResult instanceof Result.Failure) ? null : queryResult);
                if (latestPair == null) {
                    store.coverState.setValue(null);
                    return output1;
                }

                String mime = (String) latestPair.getSecond();
                Pair secondInfo = null;
                // Only images get the extra queryCoverInfo lookup; videos keep their own URI and a
                // count of 0.
                if (StringsKt.startsWith(mime, "image/", false)) {
                    secondInfo = store.queryCoverInfo((Uri) latestPair.getFirst());
                }

                Uri finalUri;
                if (secondInfo != null && secondInfo.getFirst() != null) {
                    finalUri = (Uri) secondInfo.getFirst();
                } else {
                    finalUri = (Uri) latestPair.getFirst();
                }

                MutableStateFlow stateHolder = store.coverState;
                CoverEntry current = (CoverEntry) stateHolder.getValue();

                // Publishing is skipped only when the state has the same URI, a bitmap and the
                // same count. Otherwise a fresh thumbnail is loaded.
                if (Intrinsics.areEqual(current != null ? current.uri : null, finalUri)) {
                    CoverEntry withBitmap = (CoverEntry) stateHolder.getValue();
                    if ((withBitmap != null ? withBitmap.bitmap : null) != null) {
                        CoverEntry withIndex = (CoverEntry) stateHolder.getValue();
                        if (withIndex != null
                                && withIndex.imageCount == (secondInfo != null ? ((Number) secondInfo.getSecond()).intValue() : 0)) {
                            return output1;
                        }
                    }
                }
                store.coverState.setValue(new CoverEntry(
                        finalUri,
                        mime,
                        store.loadThumbnail(finalUri),
                        secondInfo != null ? ((Number) secondInfo.getSecond()).intValue() : 0
                ));
                return output1;
            }

            //FILE DELETER
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) result;
                CoroutineSingletons pendingDeletionCoroutinesingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);

                Object pendingDeletionBundleResult;
                Bundle pendingDeletionBundle = new Bundle();
                // Only pending items are listed.
                pendingDeletionBundle.putInt("android:query-arg-match-pending", MediaStore.MATCH_ONLY);
                pendingDeletionBundle.putString("android:query-arg-sql-selection", "date_added < ?");
                // The cutoff is one hour before now, in seconds. At 1000000 s the limit is 996400,
                // so only pending rows added earlier than that are listed.
                long pendingDeletionTime = (System.currentTimeMillis() / 1000L) - 3600L;
                String pendingDeletionTimeValue = String.valueOf(pendingDeletionTime);
                pendingDeletionBundle.putStringArray("android:query-arg-sql-selection-args", new String[]{pendingDeletionTimeValue});

                String[] idProjection = new String[]{"_id"};
                try {
                    Uri contentUri = MediaStore.Files.getContentUri("external");
                    Cursor cursor = owner.getResolver().query(contentUri, idProjection, pendingDeletionBundle, null);
                    if (cursor != null) {
                        try {
                            // Each matching row is deleted individually through the generic files
                            // URI with its id appended.
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(0);
                                Uri deleteUri = MediaStore.Files.getContentUri("external");
                                Uri uriToDelete = ContentUris.withAppendedId(deleteUri, id);
                                owner.getResolver().delete(uriToDelete, null, null);
                            }
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(cursor, t);
                            throw t;
                        }
                        cursor.close();
                        // Unit marks a completed pass, null marks a null cursor, and a failure
                        // value marks any thrown error. All three are passed to Results.success
                        // and returned.
                        pendingDeletionBundleResult = Unit.INSTANCE;
                    } else {
                        pendingDeletionBundleResult = null;
                    }
                } catch (Throwable error) {
                    pendingDeletionBundleResult = ResultKt.createFailure(error);
                }
                return Results.success(pendingDeletionBundleResult);
            }
        }
    }

}
