/*
 * Static toast helpers that read one shared context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Must be set before show or showToast is called; while it is null, both throw a
     * NullPointerException.
     */
    public static Context context;

    public static void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        show(context.getString(resId));
    }
}
