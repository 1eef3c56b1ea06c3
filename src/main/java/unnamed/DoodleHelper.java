/*
 * Sets a bitmap as the doodle view's background and wraps the view's brush setup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.zalmetia.sweetcamhd.uqjwhj.DoodleDrawView;

/**
 * Puts the image under the doodle view; brushes configures the view's pen.
 */
public class DoodleHelper {
    public final Context context;
    public final Brushes brushes;

    public DoodleHelper(Context context, DoodleDrawView drawView, Bitmap background) {
        this.context = context;
        // The background goes in before Brushes is created, so the view already shows the image.
        drawView.setBackgroundBitmap(background);
        brushes = new Brushes(drawView);
    }

    public static class Brushes {
        public final DoodleDrawView drawView;

        public Brushes(DoodleDrawView drawView) {
            this.drawView = drawView;
        }

        public void applyBrush(Owner owner, Bitmap stamp, int color) {
            // Passes the owner, the stamp bitmap and the colour straight to the view.
            drawView.configureBrush(owner, stamp, color);
        }
    }
}
