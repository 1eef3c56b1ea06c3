/*
 * Supplies two parameter bundles: the current ones and the legacy ones.
 */
package unnamed;

import android.os.Bundle;

public interface ParameterProvider {
    Bundle getParameters();

    Bundle getLegacyParameters();
}
