/*
 * Checks that FileMediaDataSource reads a ten-byte file at any position into buffer slices, and
 * reports size zero after close.
 */
package app.media.datasource;

import static org.junit.Assert.*;

import java.nio.file.Files;
import org.junit.Test;

public class FileMediaDataSourceTest {
    @Test
    public void readsAtAnyPosition() throws Exception {
        var source = new FileMediaDataSource(
                Files.write(Files.createTempFile(null, null), "0123456789".getBytes()).toFile());
        assertEquals(10, source.getSize());
        byte[] buffer = new byte[4];
        assertEquals(3, source.readAt(6, buffer, 1, 3));
        assertEquals(2, source.readAt(2, buffer, 0, 2));
        // This completes "2345": the earlier "678" in slots 1 to 3 is overwritten by "23" at slot
        // 0 and "45" at slot 2.
        assertEquals(2, source.readAt(4, buffer, 2, 2));
        assertEquals("2345", new String(buffer));
        // Position 10 equals the file size, so reading there returns -1 for end of file.
        assertEquals(-1, source.readAt(10, buffer, 0, 4));
        assertEquals(0, source.readAt(3, buffer, 0, 0));
        source.close();
        assertEquals(0, source.getSize());
    }
}
