/*
 * Supplies two parameter bundles: the general ones and the native ones.
 */
package unnamed;

import android.os.Bundle;

public interface ParametersProvider {
    Bundle getParameters();

    Bundle getNativeParameters();
}
