/*
 * Every method locks the class. fetch skips a hash that is already pending, so the first-fetch
 * order is kept. pending() returns a copy, so callers can iterate while fetches continue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings hashes fetched since the last processing, in fetch order.
 */
public class SessionStore {
    public static final List<String> pending = new ArrayList<>();

    public static synchronized List<String> pending() {
        return new ArrayList<>(pending);
    }

    public static synchronized void fetch(String hash) {
        if (!pending.contains(hash)) pending.add(hash);
    }

    public static synchronized void clear() {
        pending.clear();
    }
}
