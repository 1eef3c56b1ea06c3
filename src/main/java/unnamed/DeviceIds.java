/*
 * Keeps one anonymous device id in the app's private preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceIds {

    /**
     * A random id made on first use and kept in the app's preferences.
     */
    public static synchronized String getAnonymousId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String id = prefs.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            // A random UUID behind a fixed prefix.
            id = "XZ" + UUID.randomUUID();
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the id, so later calls return the same value.
            prefs.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }
}
