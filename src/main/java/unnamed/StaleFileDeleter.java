/*
 * Finishes a cache write. If the cache was cleared after minTimestamp, the written file is
 * deleted; otherwise it is committed under entryKey.
 */
package unnamed;

import java.io.File;

public class StaleFileDeleter implements FileCache.StreamCloseCallback {

    public final FileCache cache;
    public final long minTimestamp;
    public final File file;
    public final String entryKey;

    public StaleFileDeleter(FileCache cache, long minTimestamp, File file, String entryKey) {
        this.cache = cache;
        this.minTimestamp = minTimestamp;
        this.file = file;
        this.entryKey = entryKey;
    }

    public void deleteIfStale() {
        // The test is strict, so a clear stamped exactly at minTimestamp still lets the file be
        // committed.
        if (minTimestamp < FileCache.getClearTimestamp(cache).get()) {
            file.delete();
        } else {
            FileCache.commitFile(cache, entryKey, file);
        }
    }
}
