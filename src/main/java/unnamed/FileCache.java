/*
 * On-disk cache of streams, stored under names derived from the key and a content tag. Reads
 * refresh a file's modification time, which serves as its last-use time. Writes go to a buffer
 * file and are handed off when the stream closes. commitFile trims the oldest files beyond the
 * limits.
 */
package unnamed;

import com.facebook.FacebookSdk;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Files under the app's cache folder, one per key and content tag. A put writes a buffer file that
 * its close commits, unless the cache was cleared meanwhile; the least recently used files go
 * once the limits are passed.
 */
public class FileCache {
    public final File directory;
    public final File bufferDirectory;
    public final Limits limits;
    public final AtomicLong clearTimestamp = new AtomicLong();
    /**
     * Each put gets the next number, so concurrent puts never share a buffer file.
     */
    public final AtomicLong bufferIndex = new AtomicLong();

    public FileCache(String tag, Limits limits) {
        this.limits = limits;
        directory = new File(FacebookSdk.getApplicationContext().getCacheDir(), tag);
        bufferDirectory = new File(directory, "buffer");
        // mkdirs also creates the cache directory above the buffer directory.
        bufferDirectory.mkdirs();
    }

    public InputStream openGet(String key, String contentTag) throws IOException {
        File file = new File(directory, entryName(key, contentTag));
        // A missing entry, or one that is not a regular file, returns null rather than throwing.
        if (!file.isFile()) return null;
        // Marks the file as just used, so commitFile's oldest-first trimming keeps it longer.
        file.setLastModified(System.currentTimeMillis());
        return new BufferedInputStream(new FileInputStream(file));
    }

    public OutputStream openPut(String key, String contentTag) throws IOException {
        File buffer = new File(bufferDirectory, Long.toString(bufferIndex.incrementAndGet()));
        // Records the time the put started, together with the buffer and the final name, for use
        // when the stream closes.
        StaleFileDeleter onClose = new StaleFileDeleter(this, System.nanoTime(), buffer, entryName(key, contentTag));
        return new FileOutputStream(buffer) {
            @Override
            public void close() throws IOException {
                // The file is closed first, so it is complete before the close callback handles
                // it.
                super.close();
                onClose.deleteIfStale();
            }
        };
    }

    public static AtomicLong getClearTimestamp(FileCache cache) {
        return cache.clearTimestamp;
    }

    /**
     * Synchronized on the class, so commits and trims from every cache run one at a time.
     */
    public static synchronized void commitFile(FileCache cache, String entryKey, File file) {
        file.renameTo(new File(cache.directory, entryKey));
        // Only regular files are counted, so the buffer directory is never trimmed.
        File[] files = cache.directory.listFiles(File::isFile);
        // Sorts oldest first, so the least recently used files are deleted first.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long bytes = 0;
        for (File f : files) bytes += f.length();
        // Deletes until both limits hold. For example, 1026 files using 0.5 MiB against a
        // 1024-file limit lose their 2 oldest files.
        for (int i = 0; i < files.length && (files.length - i > cache.limits.fileCount || bytes > cache.limits.byteCount); i++) {
            bytes -= files[i].length();
            files[i].delete();
        }
    }

    public static String entryName(String key, String contentTag) {
        try {
            // The tag comes first and a newline separates it from the key.
            byte[] digest = MessageDigest.getInstance("MD5").digest((contentTag + "\n" + key).getBytes());
            // %032x zero-pads to 32 hex digits, so a digest that starts with a zero byte keeps the
            // full length.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is always available on the Java platform, so this wrap should not be reached.
            throw new IllegalStateException(e);
        }
    }

    public static class Limits {
        /**
         * 1 MiB, or 1,048,576 bytes.
         */
        public int byteCount = 1024 * 1024;
        public int fileCount = 1024;
    }

    public interface StreamCloseCallback {
        void deleteIfStale();
    }
}
