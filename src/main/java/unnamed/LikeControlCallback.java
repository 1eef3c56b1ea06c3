/*
 * Handles the end of a like request batch for the parent's controller. On error it runs the error
 * update. Otherwise it stores the unlike token, marks the object liked, logs a like event and
 * publishes the update with the parent's analytics parameters.
 */
package unnamed;

import com.facebook.GraphRequestBatch;

public class LikeControlCallback implements GraphRequestBatch.Callback {

    public final LikeRequestWrapper parent;
    public final LikeActionController.LikeRequest state;

    public LikeControlCallback(LikeRequestWrapper parent, LikeActionController.LikeRequest state) {
        this.parent = parent;
        this.state = state;
    }

    @Override
    public void onBatchCompleted(GraphRequestBatch batch) {
        // This runs before the branch, so the in-flight flag is cleared on both the error path and
        // the success path.
        LikeActionController.setRequestInFlight(parent.controller, false);
        if (state.error != null) {
            LikeActionController.updateAfterError(parent.controller, false);
        } else {
            LikeActionController.setUnlikeToken(parent.controller, Utility.valueOrDefault(state.unlikeToken, null));
            LikeActionController.setObjectIsLiked(parent.controller, true);
            LikeActionController.getAppEventsLogger(parent.controller).logEvent("fb_like_control_did_like", null, parent.analyticsParameters);
            LikeActionController.publishLikeUpdate(parent.controller, parent.analyticsParameters);
        }
    }
}
