/*
 * Map from string keys to JSON objects, shared process-wide through one static ConcurrentHashMap.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class JsonObjectCache {

    public static final ConcurrentHashMap<String, JSONObject> CACHE = new ConcurrentHashMap<>();
}
