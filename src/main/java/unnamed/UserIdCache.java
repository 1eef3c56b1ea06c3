/*
 * Lazily reads a stored analytics user id from the app's default shared preferences, once per
 * process.
 */
package unnamed;

import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class UserIdCache {
    public static String userId;
    public static final String TAG = "J6jo";
    public static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static volatile boolean loaded = false;

    /**
     * The volatile flag is checked again under the write lock, so concurrent callers read
     * preferences only once. A missing key leaves userId null but still marks it loaded.
     */
    public static void loadUserId() {
        if (loaded) {
            return;
        }
        lock.writeLock().lock();
        try {
            if (loaded) {
                return;
            }
            userId = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext()).getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
            loaded = true;
        } finally {
            lock.writeLock().unlock();
        }
    }
}
