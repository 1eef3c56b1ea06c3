/*
 * Runs on the scan thread. It queries photos again through the scanner, turns each folder into an
 * Album that holds a copy of the folder's photos, then hands the lists to the activity's adapters
 * on the UI thread. It expects the callback to be a PhotosActivityHolder, which is where it gets
 * the activity.
 */
package unnamed;

import android.content.Context;

import com.app.sweetcamhd.model.PhotoBean;
import com.zalmetia.sweetcamhd.cpnpvk.KlqIuxPhotosActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The scan thread's work: queries the media store afresh, then fills the photo grid and the album
 * list on the main thread, the first album (all photos) shown.
 */
public class MediaScanTask implements Runnable {
    public final MediaScanner scanner;
    public final Context context;
    public final MediaScanner.MediaScanCallback callback;

    public MediaScanTask(MediaScanner scanner, Context context, MediaScanner.MediaScanCallback callback) {
        this.scanner = scanner;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        scanner.queryPhotos(context);
        KlqIuxPhotosActivity activity = ((PhotosActivityHolder) callback).activity;
        activity.postToMainThread();
        // An interrupt arriving after the query ends the task before any UI is touched.
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        // Copies, so that a later scan does not change the lists the adapters show.
        final List<Album> albums = new ArrayList<>();
        for (Map.Entry<String, List<PhotoBean>> folder : scanner.getFolders().entrySet()) {
            List<PhotoBean> photos = new ArrayList<>(folder.getValue());
            // The cover is the folder's first photo, or null for an empty folder.
            albums.add(new Album(folder.getKey(), photos.isEmpty() ? null : photos.get(0).url, photos));
        }
        // At least one folder must exist; the first one in the map's iteration order is selected
        // and shown.
        albums.get(0).selected = true;
        activity.runOnUiThread(() -> {
            KlqIuxPhotosActivity.getAlbumAdapter(activity).setNewData(albums);
            KlqIuxPhotosActivity.getPhotoAdapter(activity).setNewData(albums.get(0).getPhotos());
            KlqIuxPhotosActivity.getSelectAlbumText(activity).setText(albums.get(0).name);
            // Only shows the done button; with an empty selection the button is left as it was.
            if (PhotoSelection.getSelectedCount() > 0) {
                KlqIuxPhotosActivity.showDoneButton(activity);
            }
        });
    }
}
