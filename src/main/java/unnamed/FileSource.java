package unnamed;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * A file open for reading and writing at given positions: the descriptor of a saved DNG whose crop
 * ExifCropWriter rewrites in place.
 */
public final class FileSource {
    public final byte kind;
    public final boolean flag;
    /** The ParcelFileDescriptor of the file. */
    public Object descriptor;
    /** The AtomicInteger a SessionGuard reads as its session's count. */
    public Object counter;

    public FileSource(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** count bytes from offset; EOFException when the file ends first. */
    public final byte[] readBytes(int count, long offset) throws ErrnoException, EOFException, InterruptedIOException {
        byte[] bytes = new byte[count];
        int read = 0;
        while (read < count) {
            int n = Os.pread(((ParcelFileDescriptor) descriptor).getFileDescriptor(), bytes, read, count - read, offset + read);
            if (n <= 0) {
                throw new EOFException();
            }
            read += n;
        }
        return bytes;
    }
}
