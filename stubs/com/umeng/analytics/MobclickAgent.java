// Stand-in for the analytics SDK's session entry points: a plain offline no-op, no data leaves the app.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /**
     * Empty here, while the SDK records a session start.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
