/*
 * A key-based file store; a null return means a miss.
 */
package unnamed;

import java.io.File;

/**
 * Files on disk by key.
 */
public interface DiskCache {

    /**
     * The cached file, or null on a miss.
     */
    File getFile(Key key);

    void put(Key key, Writer writer);

    /**
     * Writes an entry's file when the cache asks it to.
     */
    interface Writer {
    }
}
