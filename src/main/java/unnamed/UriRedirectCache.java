/*
 * Stores and follows URI redirects in a lazily created FileCache. storeRedirect writes the target
 * URI's text under the source URI's key. resolveRedirect follows those entries to the final
 * target. Both methods share the single cache from getCache. Both absorb I/O errors: storing then
 * leaves nothing written, and resolving returns null.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class UriRedirectCache {

    public static final String TAG = "Md9hK1Dc";
    public static final String REDIRECT_KEY = TAG + "_Redirect";
    public static FileCache instance;

    // Follows stored redirects until no further entry exists
    public static Uri resolveRedirect(Uri source) {
        if (source == null) return null;

        String resolved = source.toString();
        InputStreamReader reader = null;
        boolean found = false;
        try {
            FileCache c = getCache();
            InputStream s;
            // Each hit replaces the key with the stored text, so A→B and B→C resolve A to C.
            // Entries must not form a cycle, because the loop only ends when a lookup finds
            // nothing.
            while ((s = c.openGet(resolved, REDIRECT_KEY)) != null) {
                found = true;
                reader = new InputStreamReader(s);
                char[] buffer = new char[128];
                int amount;
                StringBuilder builder = new StringBuilder();
                while ((amount = reader.read(buffer, 0, buffer.length)) > 0) {
                    builder.append(buffer, 0, amount);
                }
                // The reader is closed before the next lookup, so only the last reader is still
                // open when the finally block runs.
                Utility.closeQuietly(reader);
                resolved = builder.toString();
            }

            // When the source has no stored redirect, the result is null rather than the source
            // itself.
            if (found) {
                return Uri.parse(resolved);
            }
        } catch (IOException e) {
            // ignored
        } finally {
            Utility.closeQuietly(reader);
        }

        return null;
    }

    /**
     * Synchronized so that concurrent first calls create only one cache instance.
     */
    public static synchronized FileCache getCache() throws IOException {
        if (instance == null) {
            instance = new FileCache(TAG, new FileCache.Limits());
        }
        return instance;
    }

    public static void storeRedirect(Uri source, Uri target) {
        if (source != null && target != null) {
            OutputStream s = null;
            try {
                s = getCache().openPut(source.toString(), REDIRECT_KEY);
                // getBytes uses the platform default charset, which matches the default-charset
                // InputStreamReader that reads the entry back.
                s.write(target.toString().getBytes());
            } catch (IOException e) {
                // ignore
            } finally {
                Utility.closeQuietly(s);
            }
        }
    }
}
