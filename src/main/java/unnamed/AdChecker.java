/*
 * State holder for one native ad: the context and listener it was built with, the ad data, and
 * ready and shown flags that callers set. handleFailure is its only logic.
 */
package unnamed;

import android.content.Context;

/**
 * Holds the loaded ad and whether it is ready and already shown. No ad network is reached, so an
 * ad is ready only once one is handed in.
 */
public class AdChecker {
    public final Context context;
    public final AdEventListener listener;
    public boolean ready;
    public boolean shown;
    public NativeAdData adData;

    public AdChecker(Context context, AdEventListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Drops the ad that failed, so nothing is shown until a new one is ready.
    public void handleFailure() {
        ready = false;
        adData = null;
    }
}
