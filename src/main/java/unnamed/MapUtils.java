/*
 * Writes a string map out as JSON text, for example {"platform":"android"}.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public class MapUtils {

    public static String mapToString(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
