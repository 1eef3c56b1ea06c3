package unnamed;

import android.graphics.Bitmap;

import razerdp.blur.BlurImageView;

/**
 * Holds the view, bitmap and smooth flag so BlurImageView.handleSetImageBitmap runs later with exactly these
 * values.
 */
public class BlurRunnable implements Runnable {
    public final BlurImageView blurView;
    public final Bitmap bitmap;
    public final boolean smooth;

    public BlurRunnable(BlurImageView view, Bitmap bitmap, boolean smooth) {
        this.blurView = view;
        this.bitmap = bitmap;
        this.smooth = smooth;
    }

    @Override
    public void run() {
        this.blurView.handleSetImageBitmap(this.bitmap, this.smooth);
    }
}
