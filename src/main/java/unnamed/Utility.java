/*
 * Two null-handling helpers: valueOrDefault returns the fallback only when the value is null, and
 * closeQuietly closes a non-null resource and swallows any IOException it throws.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public class Utility {

    public static <T> T valueOrDefault(T value, T defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException e) {
            // ignored
        }
    }
}
