/*
 * Queries MediaStore's external files table for image and video rows, newest first. Existing files
 * are grouped into per-folder lists and one list for all photos. scanAsync runs the work on a new
 * thread. queryPhotos checks scanThread for interruption on every row, so scanThread must be set
 * before it reads a non-empty cursor.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.app.sweetcamhd.SweetCamApp;
import com.app.sweetcamhd.model.PhotoBean;
import com.swecamet.sweet.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Results go into static lists shared by all instances; queryPhotos clears them first.
 */
public class MediaScanner {

    public boolean unusedFlag = true;

    /**
     * When false, rows whose path or MIME type ends with the R.string.gif text are skipped.
     */
    public boolean includeGif;

    /**
     * When false, rows whose MIME type contains the R.string.video text are skipped.
     */
    public boolean includeVideo;

    public boolean flag = false;
    public int size;

    public Thread scanThread;

    /**
     * LinkedHashMap keeps insertion order: the all-photos entry comes first, then folders in the
     * order their first file appears.
     */
    public static LinkedHashMap<String, List<PhotoBean>> folderPhotos = new LinkedHashMap<>();

    public static List<PhotoBean> allPhotos = new ArrayList<>();

    /**
     * Per instance, unlike the static maps. It holds the folder keys of folderPhotos other than
     * the all-photos entry.
     */
    public List<String> folderNames = new ArrayList<>();

    public MediaScanner() {
        size = 29802;
        if (size < 22043) {
            size = 16139;
        }
    }

    public static List<String> folderNamesOf(MediaScanner scanner) {
        return scanner.folderNames;
    }

    public static void queryPhotos(MediaScanner scanner, Context context) {
        scanner.queryPhotos(context);
    }

    public LinkedHashMap<String, List<PhotoBean>> getFolders() {
        return folderPhotos;
    }

    public void scanAsync(Context context, MediaScanCallback callback) {
        // scanThread is stored before start, so the per-row interrupt check in queryPhotos has a
        // thread to test. Interrupting it ends a scan early.
        scanThread = new Thread(new MediaScanTask(this, context, callback));
        scanThread.start();
    }

    public final void queryPhotos(final Context context) {
        System.currentTimeMillis();
        // Because these collections are static, a query from any instance wipes results gathered
        // by any other.
        allPhotos.clear();
        folderPhotos.clear();
        folderNames.clear();

        Uri queryUri = MediaStore.Files.getContentUri("external");

        String[] projection = {
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DURATION};

        String selection;

        String[] selectionArgs;

        // The image and video media types are bound to the two placeholders in order;
        // zero-size rows are excluded.
        selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + ")" + " AND "
                + MediaStore.MediaColumns.SIZE + ">0";
        // Descending modification date makes allPhotos and each folder list newest first.
        String sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";
        selectionArgs = new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};

        Cursor cursor = context.getContentResolver().query(queryUri, projection, selection, selectionArgs, sortOrder);
        // The all-photos entry goes in first, so it exists even when the query returns null. It
        // holds the same list object that is filled below.
        folderPhotos.put(SweetCamApp.instance.getString(R.string.selector_folder_all_easy_photos), allPhotos);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // On interrupt, the method closes the cursor and returns with whatever partial
                // lists were built so far.
                if (scanThread.isInterrupted()) {
                    cursor.close();
                    return;
                }

                int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                int nameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                int dateColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED);
                int mimeTypeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                int sizeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                int durationColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DURATION);

                int widthColumn = cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH);
                int heightColumn = cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT);

                String path = cursor.getString(dataColumn);
                String name = cursor.getString(nameColumn);
                long dateTime = cursor.getLong(dateColumn);
                String mimeType = cursor.getString(mimeTypeColumn);
                long size = cursor.getLong(sizeColumn);
                long duration = cursor.getLong(durationColumn);
                int width, height;
                // Rows missing a path or MIME type are dropped silently.
                if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(mimeType)) {
                    boolean isVideo = mimeType.contains(StatusBarHelper.getString(R.string.video));
                    if (!includeVideo && isVideo) {
                        continue;
                    }
                    if (!includeGif && (path.endsWith(StatusBarHelper.getString(R.string.gif)) || mimeType.endsWith(StatusBarHelper.getString(R.string.gif)))) {
                        continue;
                    }
                    // Videos get width and height 0 instead of values read from the columns.
                    if (!isVideo) {
                        width = cursor.getInt(widthColumn);
                        height = cursor.getInt(heightColumn);
                    } else {
                        width = height = 0;
                    }
                    File file = new File(path);
                    // Rows whose path is missing on disk, or is a directory, are skipped even
                    // though MediaStore lists them.
                    if (file.exists() && file.isFile()) {
                        PhotoBean photoBean = new PhotoBean(name, path, dateTime, width, height,
                                size, duration, mimeType);

                        allPhotos.add(photoBean);

                        // Only the parent directory's name is the key, so /a/Camera/x.jpg and
                        // /b/Camera/y.jpg land in one "Camera" list.
                        String folderName = file.getParentFile().getName();
                        // A linear scan of folderNames decides whether to start a new folder list
                        // or append to the existing one.
                        boolean flag = false;
                        for (String temp : folderNames) {
                            if (temp.equals(folderName)) {
                                flag = true;
                            }
                        }
                        if (!flag) {
                            folderNames.add(folderName);
                            List<PhotoBean> photos = new ArrayList<>();
                            photos.add(photoBean);
                            folderPhotos.put(folderName, photos);
                        } else {
                            folderPhotos.get(folderName).add(photoBean);
                        }
                    }
                }
            }
            // Putting the same key again leaves its position in the LinkedHashMap unchanged, so
            // all-photos stays first.
            folderPhotos.put(SweetCamApp.instance.getString(R.string.selector_folder_all_easy_photos), allPhotos);
            cursor.close();
        }
    }

    public interface MediaScanCallback {
    }
}
