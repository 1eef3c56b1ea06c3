// Stand-in for the camera library's logger: writes to the Android log under the given tag.
package com.otaliastudios.cameraview;

import android.util.Log;

public class CameraLogger {
    public final String tag;

    public CameraLogger(String tag) {
        this.tag = tag;
    }

    /** Logs the data joined by spaces at the given level (0 verbose, 1 info, 2 warning, 3 error). */
    public void ryZN(int level, Object... data) {
        int[] priorities = {Log.VERBOSE, Log.INFO, Log.WARN, Log.ERROR};
        StringBuilder message = new StringBuilder();
        for (Object item : data) message.append(item).append(' ');
        Log.println(priorities[Math.max(0, Math.min(level, 3))], tag, message.toString().trim());
    }
}
