/*
 * Static holders that other code fills once and then reads application-wide.
 */
package unnamed;

import android.content.Context;

public class StatusBarHelper {

    /**
     * Must be set before getString is called; while it is null, getString throws a
     * NullPointerException.
     */
    public static Context appContext;

    /**
     * Looked up once by the first title bar and shared by the others.
     */
    public static int statusBarHeight;

    public static String getString(int resId) {
        return appContext.getString(resId);
    }
}
