/*
 * Opens the app-event shared preferences once and keeps them in a static field. initialize is
 * synchronized and returns early after its first run. initialized turns true only after
 * preferences is assigned, and preferences stays null until then.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.FacebookSdk;

import java.util.concurrent.atomic.AtomicBoolean;

public class PrefStore {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static SharedPreferences preferences;

    public static synchronized void initialize() {
        if (initialized.get()) return;
        preferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        initialized.set(true);
    }
}
