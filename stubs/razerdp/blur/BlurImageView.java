// Replacement for razerdp's BlurImageView (BasePopup's blur view, not served): an ImageView that
// shows an already blurred bitmap; handleSetImageBitmap sets it, fading it in when smooth.
package razerdp.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class BlurImageView extends ImageView {

    public BlurImageView(Context context) {
        super(context);
    }

    public void handleSetImageBitmap(Bitmap bitmap, boolean smooth) {
        setImageBitmap(bitmap);
        if (smooth) {
            setAlpha(0f);
            animate().alpha(1f);
        }
    }
}
