/*
 * Exposes a string parameter map. The shared instance is built once, from a default builder's
 * params, when the interface initializes.
 */
package unnamed;

import java.util.Map;

public interface ParamProvider {
    ParamProvider instance = createDefault();
    static ParamProvider createDefault() {
        new ParamDefaults();
        DefaultParamProvider.Builder builder = new DefaultParamProvider.Builder();
        return new DefaultParamProvider(builder.params);
    }
    Map<String, String> getParams();
}
