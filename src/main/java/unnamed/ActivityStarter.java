/*
 * Shows an ad screen once an AdChecker reports an ad that is ready and not yet shown. The checker
 * is created with this object as its event listener. launch() passes the checker's ad data,
 * together with the optional info field, to AdScreenActivity.
 */
package unnamed;

import android.content.Context;

import com.adscreen.ui.AdScreenActivity;

public class ActivityStarter implements AdEventListener {

    public AdInfo info;
    public Context context;
    public AdChecker checker;

    public ActivityStarter(Context context) {
        this.context = context;
        checker = new AdChecker(context, this);
    }

    @Override
    public void onEvent(NativeAdData data) {

    }

    public void launch() {
        try {
            if (checker.ready) {
                if (!checker.shown) {
                    NativeAdData data = checker.adData;
                    // A skipped target is turned into an exception on purpose. That way it ends in
                    // the same failure handler as any other error in this block, such as a null
                    // adData.
                    if (!AdUtils.shouldSkip(context, data.target)) {
                        AdPayload payload = new AdPayload();
                        payload.adData = data;
                        payload.info = info;
                        AdScreenActivity.launch(context, payload);
                    } else {
                        throw new Exception();
                    }

                }
            }
        } catch (Exception e) {
            // This catches every failure, including a missing context or ad data, and hands it to
            // the checker instead of letting it propagate.
            checker.handleFailure();
        }

    }
}
