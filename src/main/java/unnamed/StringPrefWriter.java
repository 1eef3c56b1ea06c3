package unnamed;

public final class StringPrefWriter implements Runnable {

    public final String key;

    public final String v;

    @Override
    public void run() {

        // PrefStore is initialized on first use, before any write. apply() saves to disk
        // asynchronously.
        if (!PrefStore.initialized.get()) {
            PrefStore.initialize();
        }
        PrefStore.preferences.edit().putString(key, v).apply();
    }

    public StringPrefWriter(String key, String v) {
        this.key = key;
        this.v = v;
    }
}
