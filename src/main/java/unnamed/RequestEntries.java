/*
 * Collects confirmed request keys in a concurrent set that any thread may add to; marking a key
 * twice keeps one copy.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keys of the requests the server has confirmed.
 */
public class RequestEntries {
    public static final Set<String> succeeded = ConcurrentHashMap.newKeySet();

    public static void markSucceeded(String key) {
        succeeded.add(key);
    }
}
