/*
 * Runs a background settings load and reacts to activity resumes. startBackgroundTask queues
 * loadSettings on the SDK executor, which fetches app settings and passes their hash to
 * SessionStore.fetch. onActivityResumed hands the activity to EventProcessor only when started is
 * set and SessionStore has pending entries.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.RestrictTo;

import com.facebook.FacebookSdk;

import java.util.concurrent.atomic.AtomicBoolean;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class ActivityTracker {
    public static final String TAG;
    // Starts false, and onActivityResumed does nothing until it is set.
    public static final AtomicBoolean started;

    static {
        TAG = "djy";
        started = new AtomicBoolean(false);
    }

    public static void onActivityResumed(Activity activity) {
        try {
            if (started.get() && !SessionStore.pending().isEmpty())
                EventProcessor.process(activity);

        } catch (Exception e) {
        }
    }

    public static void startBackgroundTask() {
        try {
            FacebookSdk.getExecutor().execute(() -> loadSettings());
        } catch (Exception e) {
            Logs.log(TAG, e);
        }
    }

    public static void loadSettings() {
        AppSettings settings = SettingsFetcher.querySettings(FacebookSdk.getApplicationId(), false);
        // A missing settings object or hash ends the load without calling SessionStore.
        if (null == settings) return;

        String hash = settings.settingsHash;
        if (null == hash) return;

        SessionStore.fetch(hash);
    }
}
