/*
 * Tests the photo picker against a fake media store of ten empty JPEG files, seven in DCIM and
 * three in Shots. open fills the store, optionally grants permissions, launches the picker through
 * its launch helper from the main screen and waits for the scan. The tests cover the grid and
 * album lists, the nine-photo cap, the single-pick modes, the camera capture path and denied
 * storage. PhotoSelection is static and is cleared after every test.
 */
package com.zalmetia.sweetcamhd.cpnpvk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.app.sweetcamhd.activity.MainActivity;
import com.app.sweetcamhd.model.PhotoBean;
import com.swecamet.sweet.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import unnamed.MediaScanner;
import unnamed.PhotoSelection;

/**
 * The very tall screen lets the grid lay out every row, so each position has a view holder that
 * tap can click.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class KlqIuxPhotosActivityTest {
    /**
     * Target class passed to the picker, which Done must start in mode 0.
     */
    static final String TARGET = MainActivity.class.getName();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The media store: rows of photos, 7 in DCIM then 3 in Shots. */
    public static class Media extends ContentProvider {
        /**
         * Static so that the test can swap in fresh rows; query returns this same cursor every
         * time.
         */
        static MatrixCursor rows;

        public boolean onCreate() { return true; }

        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }

        public String getType(Uri u) { return null; }

        public Uri insert(Uri u, ContentValues v) { return null; }

        public int delete(Uri u, String s, String[] a) { return 0; }

        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @After
    public void clearSelection() {
        // PhotoSelection.selected is static, so leftover picks would otherwise carry into the next
        // test.
        PhotoSelection.selected.clear();
    }

    /**
     * mode becomes the picker's start type. When granted, the method waits for the scan thread and
     * then runs its posted results so that the adapters are filled before returning.
     */
    KlqIuxPhotosActivity open(int mode, boolean granted) throws Exception {
        fillMedia();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // A first decode on this thread sets up the native graphics runtime before the loader's
        // threads decode in parallel (they abort the JVM now and then when they set it up).
        BitmapFactory.decodeFile(tmp.getRoot() + "/DCIM/0.jpg");
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        KlqIuxPhotosActivity.launch(main, mode, TARGET);
        KlqIuxPhotosActivity activity = Robolectric.buildActivity(KlqIuxPhotosActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        if (granted) {
            // Without the permissions nothing is scanned, so there is no thread to join.
            activity.mediaScanner.scanThread.join();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    void fillMedia() throws Exception {
        Media.rows = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION});
        for (int i = 0; i < 10; i++) {
            File f = new File(tmp.getRoot(), (i < 7 ? "DCIM/" : "Shots/") + i + ".jpg");
            f.getParentFile().mkdirs();
            f.createNewFile();
            // Modification times fall from 100 to 91; width and height are 4, size 1 and duration
            // 0 for every row.
            Media.rows.addRow(new Object[]{f.getPath(), f.getName(), 100 - i, "image/jpeg", 4, 4, 1, 0});
        }
    }

    void tap(KlqIuxPhotosActivity activity, int... positions) {
        for (int position : positions) {
            activity.photoRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void scanFillsGridAndAlbumsAndAnAlbumTapShowsItsPhotos() throws Exception {
        KlqIuxPhotosActivity activity = open(0, true);
        assertEquals(10, activity.photoAdapter.getItemCount());
        // Two folders give three album entries, with Shots at position 2.
        assertEquals(3, activity.albumAdapter.getItemCount());
        // The first scan consumed the shared cursor, so the rows are rebuilt before querying
        // again.
        fillMedia();
        activity.mediaScanner.queryPhotos(activity);
        assertEquals(10, MediaScanner.allPhotos.size());
        assertEquals(7, MediaScanner.folderPhotos.get("DCIM").size());
        activity.findViewById(R.id.tv_select_album_klq_iux).performClick();
        // Delayed main-thread work for the album panel needs time to run before its visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.albumRootLayout.getVisibility());
        activity.albumRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Shots", activity.selectAlbumText.getText().toString());
        assertEquals(3, activity.photoAdapter.getItemCount());
        assertEquals(View.GONE, activity.albumRootLayout.getVisibility());
    }

    @Test
    public void selectionStopsAtNineDoneForwardsItAndClearEmptiesIt() throws Exception {
        KlqIuxPhotosActivity activity = open(0, true);
        // Ten taps select only nine; the tenth is refused once the cap is reached.
        tap(activity, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        assertEquals("Done 9/9", activity.doneButton.getText().toString());
        assertEquals(9, PhotoSelection.getSelectedCount());
        // Tapping a selected photo again deselects it.
        tap(activity, 0);
        assertEquals("Done 8/9", activity.doneButton.getText().toString());
        activity.doneButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TARGET, started.getComponent().getClassName());
        // The selected photos are forwarded as a list in WPS_DJH_PUZZLE_FILES.
        assertEquals(8, ((List<?>) started.getSerializableExtra("WPS_DJH_PUZZLE_FILES")).size());
        activity.findViewById(R.id.tv_clear_klq_iux).performClick();
        assertEquals(0, PhotoSelection.getSelectedCount());
        // With nothing selected, the Done button is hidden.
        assertEquals(View.GONE, activity.doneButton.getVisibility());
    }

    @Test
    public void singlePickReplacesAndDoneOpensOrReturnsThePath() throws Exception {
        KlqIuxPhotosActivity activity = open(1, true);
        // In mode 1 a second tap replaces the first pick, so only position 3 stays selected.
        tap(activity, 0, 3);
        String path = ((PhotoBean) activity.photoAdapter.data.get(3)).url;
        assertEquals(1, PhotoSelection.getSelectedCount());
        assertEquals(path, PhotoSelection.selected.get(0).url);
        assertEquals("Done 1/1", activity.doneButton.getText().toString());
        activity.doneButton.performClick();
        // Mode 1 starts the next screen with the path; mode 2 instead returns it as a RESULT_OK
        // result in changeImagePath.
        assertEquals(path, shadowOf(activity).getNextStartedActivity().getStringExtra("KLQ_IUX_IMAGEPATH"));

        PhotoSelection.selected.clear();
        activity = open(2, true);
        tap(activity, 3);
        activity.doneButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(path, shadowOf(activity).getResultIntent().getStringExtra("changeImagePath"));
    }

    @Test
    public void cameraShotIntoAFileProviderFileIsDeletedOnCancelAndSelectedOnOk() throws Exception {
        KlqIuxPhotosActivity activity = open(0, true);
        activity.findViewById(R.id.fab_camera_klq_iux).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture output is a content URI from the app's file provider, and the file exists
        // before the camera returns.
        assertEquals("com.swecamet.sweet.fileprovider", output.getAuthority());
        assertTrue(activity.cameraFile.exists());
        // A cancelled capture deletes the prepared file.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertFalse(activity.cameraFile.exists());

        activity.findViewById(R.id.fab_camera_klq_iux).performClick();
        // A successful capture selects the file and hands its path to the media scanner.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        String path = activity.cameraFile.getAbsolutePath();
        assertEquals(path, PhotoSelection.selected.get(0).url);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
    }

    @Test
    public void storageDeniedForGoodLeavesWithTheTip() throws Exception {
        KlqIuxPhotosActivity activity = open(0, false);
        // -1 is PERMISSION_DENIED for both storage permissions, which finishes the picker with the
        // storage tip.
        activity.onRequestPermissionsResult(1, activity.storagePermissions, new int[]{-1, -1});
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.permission_storage_tip), ShadowToast.getTextOfLatestToast());
    }
}
