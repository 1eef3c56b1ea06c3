/*
 * Logs an exception with its stack trace at warn level; Mapper maps one item.
 */
package unnamed;

import android.util.Log;

public class Logs {

    public static void log(String tag, Exception e) {
        Log.w(tag, e);
    }

    public interface Mapper {
        Object apply(Object item);
    }
}
