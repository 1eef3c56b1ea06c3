/*
 * Base for editor background tasks that keep their ImageEditActivity. finish calls the activity's
 * postToMainThread and posts an ImageEditToggleRunnable for this task to the activity's main
 * handler.
 */
package unnamed;

import com.app.sweetcamhd.activity.ImageEditActivity;

/**
 * A background task of the editor: when it is done, the loading dialog goes and the stickers are
 * unlocked again on the main thread.
 */
public abstract class ImageEditHost implements Runnable {
    public final ImageEditActivity activity;

    public ImageEditHost(ImageEditActivity activity) {
        this.activity = activity;
    }

    public void finish() {
        activity.postToMainThread();
        activity.getMainHandler().post(new ImageEditToggleRunnable(this));
    }
}
