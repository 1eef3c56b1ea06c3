/*
 * run takes the image view's final bitmap, passes it to saveBitmap with the flag false, and calls
 * finish only after saving returns.
 */
package unnamed;

import com.app.sweetcamhd.activity.ImageEditActivity;

/**
 * Writes the edited image to a new file under Pictures.
 */
public class SaveImageTask extends ImageEditHost {

    public SaveImageTask(ImageEditActivity activity) {
        super(activity);
    }

    @Override
    public void run() {
        ImageEditActivity.saveBitmap(activity, ImageEditActivity.getImageView(activity).getFinalBitmap(), false);
        finish();
    }
}
