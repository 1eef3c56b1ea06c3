/*
 * Exposes a fixed parameter map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DefaultParamProvider implements ParamProvider {
    public final Map<String, String> params;

    public DefaultParamProvider(Map<String, String> params) {
        // Copies the map and wraps it read-only. Later changes to the caller's map do not show
        // here, and callers of getParams cannot change the result.
        this.params = Collections.unmodifiableMap(new HashMap<>(params));
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    public static class Builder {
        /**
         * Starts as a mutable copy of ParamDefaults.PARAMS.
         */
        public final Map<String, String> params = new HashMap<>(ParamDefaults.PARAMS);
    }
}
