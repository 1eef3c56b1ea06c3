/*
 * Returns null when no JSON is cached for the id. A cached object without a hash field yields an
 * AppSettings with a null hash.
 */
package unnamed;

import org.json.JSONObject;

/**
 * App settings come from the JSON cached for the app id, so forceRequery has nothing to
 * requery.
 */
public class SettingsFetcher {

    public static AppSettings querySettings(String applicationId, boolean forceRequery) {
        JSONObject json = JsonObjectCache.CACHE.get(applicationId);
        return json == null ? null : new AppSettings(json.optString("hash", null));
    }
}
