/*
 * Receives the loaded sticker picture from the image loader, adds it to the editing activity as a
 * bitmap sticker and closes the picker panel.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import com.app.sweetcamhd.activity.ImageEditActivity;

/**
 * A loaded sticker picture goes onto the editor's image, and the panel closes.
 */
public class StickerLoadListener implements RequestListener {
    public final StickerPickerPanel panel;

    public StickerLoadListener(StickerPickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onResourceReady(final Object resource) {
        final Activity activity = panel.getHostActivity();
        // Adding the sticker and dismissing both touch views, so this work is posted to the host
        // activity's UI thread.
        activity.runOnUiThread(() -> {
            // With any other host activity the picture is dropped, but the panel still closes.
            if (activity instanceof ImageEditActivity) {
                ((ImageEditActivity) activity).addBitmapSticker((Bitmap) resource);
            }
            panel.dismiss(true);
        });
    }
}
