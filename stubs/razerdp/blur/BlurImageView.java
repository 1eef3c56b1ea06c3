// Replacement for razerdp's BlurImageView (BasePopup's blur view, not served): an ImageView that
// shows an already blurred bitmap; ryZN sets it, fading it in when smooth.
package razerdp.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class BlurImageView extends ImageView {

    public BlurImageView(Context context) {
        super(context);
    }

    public static void ryZN(BlurImageView view, Bitmap bitmap, boolean smooth) {
        view.setImageBitmap(bitmap);
        if (smooth) {
            view.setAlpha(0f);
            view.animate().alpha(1f);
        }
    }
}
