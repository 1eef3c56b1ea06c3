/*
 * Synchronized free list of byte arrays, handed out again first-fit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps released byte buffers and hands out the first one that is big enough.
 */
public class BufferPool {
    public final List<byte[]> buffers = new ArrayList<>();

    public synchronized byte[] acquire(int size) {
        for (int i = 0; i < buffers.size(); i++) {
            if (buffers.get(i).length >= size) {
                // The array returned may be longer than asked, such as a 4096 buffer for a
                // 1000-byte request, so callers must track their own length.
                return buffers.remove(i);
            }
        }
        // No fit: a new array of exactly size.
        return new byte[size];
    }

    public synchronized void release(byte[] buffer) {
        // A closed stream hands back null.
        if (buffer != null) {
            buffers.add(buffer);
        }
    }
}
