/*
 * Gives the ijk player random read access to a local file through a read-only RandomAccessFile.
 * The size is read once when the source is built. close releases the file and clears the handle,
 * so no call may follow it.
 */
package app.media.datasource;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class FileMediaDataSource implements IMediaDataSource {
    public RandomAccessFile mFile;
    public long mFileSize;

    public static String getTag() {
        return "RFJFQU0=";
    }

    public FileMediaDataSource(File file) throws IOException {
        this.mFile = new RandomAccessFile(file, "r");
        this.mFileSize = this.mFile.length();
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // Seeking only on a mismatch lets sequential reads skip the seek.
        if (this.mFile.getFilePointer() != position) {
            this.mFile.seek(position);
        }
        if (size == 0) {
            return 0;
        }
        // May return fewer than size bytes, or -1 at end of file.
        return this.mFile.read(buffer, offset, size);
    }

    @Override
    public long getSize() {
        return this.mFileSize;
    }

    @Override
    public void close() throws IOException {
        this.mFileSize = 0;
        this.mFile.close();
        this.mFile = null;
    }
}
