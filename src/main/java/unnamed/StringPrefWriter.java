/*
 * Writes one string preference, first initializing the shared preference store if needed; apply()
 * queues the write instead of waiting for it.
 */
package unnamed;

public final class StringPrefWriter implements Runnable {

    public final String key;

    public final String value;

    @Override
    public void run() {

        if (!PrefStore.initialized.get()) {
            PrefStore.initialize();
        }
        PrefStore.preferences.edit().putString(key, value).apply();
    }

    public StringPrefWriter(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
