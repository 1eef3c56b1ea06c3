package unnamed;

import com.camera.sweetcamhd.ui.PhotosActivity;

/**
 * Holds the activity for as long as this callback object stays reachable.
 */
public class PhotosActivityHolder implements MediaScanner.MediaScanCallback {

    public final PhotosActivity activity;

    public PhotosActivityHolder(PhotosActivity activity) {
        this.activity = activity;
    }
}
