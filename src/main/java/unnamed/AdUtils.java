/*
 * Static ad helpers: an installed-package check and a random long within a range.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Random;

public class AdUtils {

    // An ad for an app that is already installed is skipped.
    public static boolean shouldSkip(Context context, String target) {
        try {
            context.getPackageManager().getPackageInfo(target, 0);
            // getPackageInfo throws NameNotFoundException for an absent package, so reaching this
            // line means it is installed.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static long randomBetween(long min, long max) {
        // nextDouble lies in [0, 1), so 1000 and 2000 give 1000 up to 1999.
        return min + (long) (new Random().nextDouble() * (max - min));
    }
}
