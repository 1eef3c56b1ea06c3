/*
 * Media-scan callback that only keeps the photos activity given at construction and declares no
 * methods of its own.
 */
package unnamed;

import com.zalmetia.sweetcamhd.cpnpvk.KlqIuxPhotosActivity;

public class PhotosActivityHolder implements MediaScanner.MediaScanCallback {

    public final KlqIuxPhotosActivity activity;

    public PhotosActivityHolder(KlqIuxPhotosActivity activity) {
        this.activity = activity;
    }
}
