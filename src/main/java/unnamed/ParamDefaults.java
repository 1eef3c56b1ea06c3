/*
 * Holds one fixed parameter in an immutable single-entry map, so calls to put throw.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public class ParamDefaults {
    public static final Map<String, String> PARAMS = Collections.singletonMap("platform", "android");
}
