// Stand-in for the camera library's logger: writes to the Android log under the given tag.
package com.otaliastudios.cameraview;

import android.util.Log;

public class CameraLogger {
    public final String tag;

    public CameraLogger(String tag) {
        this.tag = tag;
    }

    /** Logs the data joined by spaces at info level. */
    public void i(Object... data) {
        StringBuilder message = new StringBuilder();
        for (Object item : data) message.append(item).append(' ');
        // Always logs; the library's logger drops messages below its configured log level.
        Log.i(tag, message.toString().trim());
    }
}
