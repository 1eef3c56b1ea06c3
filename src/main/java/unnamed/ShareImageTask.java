/*
 * Saves the final bitmap with saveBitmap's flag set to true, then calls finish once saving
 * returns; SaveImageTask passes false.
 */
package unnamed;

import com.app.sweetcamhd.activity.ImageEditActivity;

/**
 * Writes the edited image to photoPath and shares it.
 */
public class ShareImageTask extends ImageEditHost {

    public ShareImageTask(ImageEditActivity activity) {
        super(activity);
    }

    @Override
    public void run() {
        ImageEditActivity.saveBitmap(activity, ImageEditActivity.getImageView(activity).getFinalBitmap(), true);
        finish();
    }
}
