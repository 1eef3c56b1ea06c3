/*
 * Holds one object's like state in public fields that the static helpers set, and reports changes
 * as broadcasts built in broadcast. An error puts the liked flag back, then sends ACTION_DID_ERROR
 * with no extras. An update sends ACTION_UPDATED with the caller's parameters. The EventLogger
 * files every logged event under the current application id in its own AppEventStore.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookSdk;

/**
 * The like state of one object. Updates and errors are broadcast to the app.
 */
public class LikeActionController {
    public static final String ACTION_UPDATED = "com.facebook.sdk.LikeActionController.UPDATED";
    public static final String ACTION_DID_ERROR = "com.facebook.sdk.LikeActionController.DID_ERROR";

    public boolean requestInFlight;
    public boolean objectIsLiked;
    public String unlikeToken;
    public final EventLogger logger = new EventLogger();

    public static void setRequestInFlight(LikeActionController controller, boolean inFlight) {
        controller.requestInFlight = inFlight;
    }

    public static void setUnlikeToken(LikeActionController controller, String token) {
        controller.unlikeToken = token;
    }

    public static void setObjectIsLiked(LikeActionController controller, boolean liked) {
        controller.objectIsLiked = liked;
    }

    public static EventLogger getAppEventsLogger(LikeActionController controller) {
        return controller.logger;
    }

    // Puts the like state back and tells the app the request failed.
    public static void updateAfterError(LikeActionController controller, boolean liked) {
        controller.objectIsLiked = liked;
        broadcast(ACTION_DID_ERROR, null);
    }

    /**
     * The controller is not read; only the parameters reach the broadcast.
     */
    public static void publishLikeUpdate(LikeActionController controller, Bundle parameters) {
        broadcast(ACTION_UPDATED, parameters);
    }

    /**
     * Reads the SDK's application context, so the SDK must be initialised first; setPackage keeps
     * delivery to this app's receivers.
     */
    public static void broadcast(String action, Bundle extras) {
        Context context = FacebookSdk.getApplicationContext();
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        if (extras != null) intent.putExtras(extras);
        context.sendBroadcast(intent);
    }

    /**
     * A like request's outcome: the error, or the token that undoes the like.
     */
    public static class LikeRequest {
        public String error;
        public String unlikeToken;
    }

    /**
     * Logs the controller's events into its app's event store.
     */
    public static class EventLogger {
        public final AppEventStore store = new AppEventStore();

        /**
         * valueToSum is not stored; each call adds one AppEvent, keyed by an EventKey of the
         * current application id.
         */
        public void logEvent(String name, Double valueToSum, Bundle parameters) {
            store.addEvent(new EventKey(FacebookSdk.getApplicationId()), new AppEvent(name, parameters));
        }
    }
}
