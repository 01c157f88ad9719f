package sh.hnet.camera.stubs;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import org.robolectric.RuntimeEnvironment;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Stand-in for the system MediaStore provider (authority "media"), which Robolectric does not have.
 * One SQLite table holds images, videos and other files of every volume; each row's bytes live in a
 * file named after its id. Queries honour the pending and trashed match arguments as MediaStore does
 * (pending and trashed rows are hidden unless asked for).
 */
public final class MediaStoreStandIn extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the stand-in for the "media" authority in the running Robolectric environment. */
    public static MediaStoreStandIn install() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, volume_name TEXT, media_type INTEGER DEFAULT 0,"
                + " _display_name TEXT, relative_path TEXT, mime_type TEXT, is_pending INTEGER DEFAULT 0,"
                + " is_trashed INTEGER DEFAULT 0, date_added INTEGER, date_modified INTEGER, datetaken INTEGER,"
                + " owner_package_name TEXT, _size INTEGER, width INTEGER, height INTEGER, orientation INTEGER,"
                + " duration INTEGER, date_expires INTEGER)");
        return true;
    }

    /** media_type of a collection Uri: content://media/VOLUME/images|video/media or /file. */
    private static int mediaType(Uri uri) {
        List<String> path = uri.getPathSegments();
        String kind = path.size() > 1 ? path.get(1) : "";
        return "images".equals(kind) ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                : "video".equals(kind) ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : -1;
    }

    private static long id(Uri uri) {
        try {
            return ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private File file(long id) {
        File dir = new File(getContext().getFilesDir(), "media-stand-in");
        dir.mkdirs();
        return new File(dir, Long.toString(id));
    }

    /** Selection for the Uri (one row, or one media type) joined with the caller's own selection. */
    private String where(Uri uri, String selection, List<String> args, String[] selectionArgs, int matchPending, int matchTrashed) {
        StringBuilder sb = new StringBuilder("1");
        long id = id(uri);
        if (id >= 0) {
            sb.append(" AND _id = ?");
            args.add(Long.toString(id));
        }
        int type = mediaType(uri);
        if (type >= 0) {
            sb.append(" AND media_type = ?");
            args.add(Integer.toString(type));
        }
        sb.append(matchPending == MediaStore.MATCH_ONLY ? " AND is_pending = 1" : matchPending == MediaStore.MATCH_INCLUDE ? "" : " AND is_pending = 0");
        sb.append(matchTrashed == MediaStore.MATCH_ONLY ? " AND is_trashed = 1" : matchTrashed == MediaStore.MATCH_INCLUDE ? "" : " AND is_trashed = 0");
        if (selection != null) {
            sb.append(" AND (").append(selection).append(')');
            if (selectionArgs != null) {
                args.addAll(Arrays.asList(selectionArgs));
            }
        }
        return sb.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        Bundle q = queryArgs != null ? queryArgs : Bundle.EMPTY;
        List<String> args = new ArrayList<>();
        // A single item Uri finds its row whatever its pending state, as MediaStore does for its owner.
        int single = id(uri) >= 0 ? MediaStore.MATCH_INCLUDE : MediaStore.MATCH_EXCLUDE;
        String where = where(uri, q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), args,
                q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                q.getInt(MediaStore.QUERY_ARG_MATCH_PENDING, single), q.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED, single));
        String order = q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        String[] columns = q.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS);
        if (order == null && columns != null) {
            boolean desc = q.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING;
            order = String.join(desc ? " DESC, " : ", ", columns) + (desc ? " DESC" : "");
        }
        String limit = q.containsKey(ContentResolver.QUERY_ARG_LIMIT) ? Integer.toString(q.getInt(ContentResolver.QUERY_ARG_LIMIT)) : q.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        return db.query("files", projection, where, args.toArray(new String[0]), null, null, order, limit);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Bundle q = ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder);
        return query(uri, projection, q, null);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = new ContentValues(values);
        long now = System.currentTimeMillis() / 1000L;
        int type = mediaType(uri);
        v.put("volume_name", uri.getPathSegments().get(0));
        // MediaStore keeps a relative path with its trailing slash ("DCIM/Camera/").
        String path = v.getAsString("relative_path");
        if (path != null && !path.endsWith("/")) {
            v.put("relative_path", path + "/");
        }
        if (type >= 0) {
            v.put("media_type", type);
        }
        if (!v.containsKey("date_added")) {
            v.put("date_added", now);
        }
        v.put("date_modified", now);
        String caller = getCallingPackage();
        v.put("owner_package_name", caller != null ? caller : getContext().getPackageName());
        long id = db.insert("files", null, v);
        return id < 0 ? null : changed(ContentUris.withAppendedId(uri, id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, args, selectionArgs, MediaStore.MATCH_INCLUDE, MediaStore.MATCH_INCLUDE);
        int count = db.update("files", values, where, args.toArray(new String[0]));
        changed(uri);
        return count;
    }

    /** Observers of the volume's files hear of each change, as the system provider tells them. */
    private Uri changed(Uri uri) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        resolver.notifyChange(uri, null);
        resolver.notifyChange(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), null);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, args, selectionArgs, MediaStore.MATCH_INCLUDE, MediaStore.MATCH_INCLUDE);
        try (Cursor c = db.query("files", new String[]{"_id"}, where, args.toArray(new String[0]), null, null, null)) {
            while (c.moveToNext()) {
                file(c.getLong(0)).delete();
            }
        }
        int count = db.delete("files", where, args.toArray(new String[0]));
        changed(uri);
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = id(uri);
        try (Cursor c = db.query("files", new String[]{"_id"}, "_id = ?", new String[]{Long.toString(id)}, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
        }
        File f = file(id);
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
        ContentValues size = new ContentValues();
        size.put("_size", f.length());
        db.update("files", size, "_id = ?", new String[]{Long.toString(id)});
        return pfd;
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = db.query("files", new String[]{"mime_type"}, "_id = ?", new String[]{Long.toString(id(uri))}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * The part of libcore's Linux that writes a media file in place at a position (Os.pwrite, which ExifCropWriter
     * uses), which Robolectric's own Linux shadow leaves out (it reads, pread): through the descriptor's file channel.
     */
    @org.robolectric.annotation.Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
    public static class LinuxFiles extends org.robolectric.shadows.ShadowLinux {
        @org.robolectric.annotation.Implementation
        protected int pwrite(java.io.FileDescriptor fd, byte[] bytes, int byteOffset, int byteCount, long offset) throws java.io.IOException {
            return new java.io.FileOutputStream(fd).getChannel().write(java.nio.ByteBuffer.wrap(bytes, byteOffset, byteCount), offset);
        }

        /** Os.dup, which ExifInterface takes of a media file's descriptor: the same open file (and offset), as a dup shares. */
        @org.robolectric.annotation.Implementation
        protected java.io.FileDescriptor dup(java.io.FileDescriptor fd) {
            return fd;
        }
    }

    /**
     * Os.lseek, by which ExifInterface rewinds a media file's descriptor before it rewrites the file; Robolectric's own
     * Os shadow only keeps a number. This seeks the descriptor's file channel; sysconf stays Robolectric's.
     */
    @org.robolectric.annotation.Implements(android.system.Os.class)
    public static class OsFiles {
        @org.robolectric.annotation.Implementation
        protected static long lseek(java.io.FileDescriptor fd, long offset, int whence) throws java.io.IOException {
            java.nio.channels.FileChannel channel = new java.io.FileInputStream(fd).getChannel();
            long base = whence == android.system.OsConstants.SEEK_CUR ? channel.position()
                    : whence == android.system.OsConstants.SEEK_END ? channel.size() : 0;
            channel.position(base + offset);
            return base + offset;
        }

        @org.robolectric.annotation.Implementation
        protected static long sysconf(int name) {
            return org.robolectric.util.ReflectionHelpers.callStaticMethod(org.robolectric.shadows.ShadowOs.class, "sysconf",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, name));
        }
    }

    /**
     * ExifInterface's closing of the streams it opens on a media file's descriptor. Android's FileInputStream and
     * FileOutputStream made on a descriptor leave it open on close; the JDK's close it, which would end the
     * ParcelFileDescriptor under the caller that saveAttributes reads and then writes. So such a stream is left open.
     */
    @org.robolectric.annotation.Implements(className = "androidx.exifinterface.media.ExifInterfaceUtils", isInAndroidSdk = false)
    public static class ExifStreams {
        @org.robolectric.annotation.Implementation
        protected static void closeQuietly(java.io.Closeable closeable) {
            Object path = closeable instanceof java.io.FileInputStream || closeable instanceof java.io.FileOutputStream
                    ? org.robolectric.util.ReflectionHelpers.getField(closeable, "path") : "";
            try {
                if (closeable != null && path != null) {
                    closeable.close();
                }
            } catch (java.io.IOException | RuntimeException ignored) {
                // Quietly, as the library does.
            }
        }
    }
}
