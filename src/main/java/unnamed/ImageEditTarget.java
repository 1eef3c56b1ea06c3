/*
 * Shows a loaded bitmap in a BeautifyImageEditView, first setting its GPU view's aspect ratio to
 * width divided by height.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.camera.sweetcamhd.widget.BeautifyImageEditView;

public class ImageEditTarget extends ResourceTarget {
    public final BeautifyImageEditView imageView;

    public ImageEditTarget(BeautifyImageEditView imageEditView) {
        super();
        this.imageView = imageEditView;
    }

    @Override
    public void onResourceReady(@NonNull Object obj, @Nullable Transition transition) {
        // The cast requires the delivered resource to be a Bitmap.
        Bitmap bitmap = (Bitmap) obj;
        // Float division keeps the fraction: 1200×800 gives 1.5, while integer division gives 1.
        float ratio = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
        BeautifyImageEditView.getGpuView(this.imageView).setRatio(ratio);
        this.imageView.setImage(bitmap);
    }
}
