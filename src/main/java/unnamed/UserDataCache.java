/*
 * A process-wide copy of stored key-value user data, read once from the shared preferences as a
 * JSON object. initialize is idempotent and loads PrefStore first if needed. persist writes a
 * single value back through StringPrefWriter.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stored user data by rule name, loaded once from the preferences.
 */
public class UserDataCache {
    public static final String KEY = "com.facebook.appevents.UserDataStore.internalUserData";
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final Map<String, String> internalUserData = new ConcurrentHashMap<>();

    public static synchronized void initialize() {
        // Repeat calls return at once; synchronized makes a concurrent caller wait until the first
        // load ends.
        if (initialized.get()) return;
        // The preferences must be ready before they are read, so PrefStore is brought up here if
        // it is not already.
        if (!PrefStore.initialized.get()) PrefStore.initialize();
        try {
            // With nothing stored, the default "{}" parses to an empty object and the map stays
            // empty.
            JSONObject json = new JSONObject(PrefStore.preferences.getString(KEY, "{}"));
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String name = it.next();
                internalUserData.put(name, json.getString(name));
            }
        } catch (JSONException e) {
            // unreadable data is dropped
        }
        // This is reached even after a parse error, so a failed load is not retried, and entries
        // read before the error stay in the map.
        initialized.set(true);
    }

    public static void persist(String key, String value) {
        // The write runs synchronously on the caller's thread and does not update
        // internalUserData.
        new StringPrefWriter(key, value).run();
    }
}
