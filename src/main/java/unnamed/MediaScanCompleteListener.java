/*
 * When the system media scanner has finished with a file, starts the activity's own media scan
 * again with its scan callback, so the new photo is picked up. The path and uri are not used.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zalmetia.sweetcamhd.cpnpvk.KlqIuxPhotosActivity;

/**
 * Scans the media store again once the camera's new file is in it.
 */
public class MediaScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {
    public final KlqIuxPhotosActivity activity;

    public MediaScanCompleteListener(KlqIuxPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        KlqIuxPhotosActivity.getMediaScanner(activity).scanAsync(activity, KlqIuxPhotosActivity.getScanCallback(activity));
    }
}
