/*
 * Pairs a like controller with the analytics parameters its events are logged with; both
 * references are stored as given, not copied.
 */
package unnamed;

import android.os.Bundle;

/**
 * A like request of a controller, with the parameters its events are logged with.
 */
public class LikeRequestWrapper {
    public final LikeActionController controller;
    public final Bundle analyticsParameters;

    public LikeRequestWrapper(LikeActionController controller, Bundle analyticsParameters) {
        this.controller = controller;
        this.analyticsParameters = analyticsParameters;
    }
}
