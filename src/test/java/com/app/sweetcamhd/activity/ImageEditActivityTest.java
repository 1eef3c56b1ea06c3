/*
 * Drives the image editor end to end under Robolectric. Each test writes a small solid-colour PNG,
 * opens the editor through the main screen's start helper, and polls until the GPU bitmap exists.
 * Through the editor's buttons and panels it then checks effects, stickers, the enhance sliders
 * with cancel and confirm, saving and sharing. Much of the editor's work finishes later, so
 * waitFor repeatedly runs main-looper tasks until a condition holds.
 */
package com.app.sweetcamhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.swecamet.sweet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import unnamed.DrawableSticker;
import unnamed.IF1977Filter;
import unnamed.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class ImageEditActivityTest {

    /**
     * Writes a 40×20 PNG filled with rgb(100, 60, 20) to the cache dir, launches the editor with
     * the Intent that ImageEditActivity.start produces, and returns only after the GPU bitmap is
     * loaded.
     */
    static ImageEditActivity startWithImage() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "edit.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(100, 60, 20));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ImageEditActivity.start(main, file.getAbsolutePath());
        Intent started = shadowOf(main).getNextStartedActivity();
        // The editor is built from the captured Intent, so it receives the image path exactly as
        // the start helper packed it.
        ImageEditActivity activity = Robolectric.buildActivity(ImageEditActivity.class, started).setup().get();
        waitFor(() -> activity.imageView.getGPUBitmap() != null);
        return activity;
    }

    /**
     * Polls up to 300 times, sleeping 10 ms and running pending main-looper tasks each time (about
     * 3 s in all), then asserts the condition so that a timeout fails the test.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    @Test
    public void loadsTheImageAndAppliesAnEffect() throws Exception {
        ImageEditActivity activity = startWithImage();
        // PNG is lossless, so the loaded pixel must equal the written colour exactly.
        assertEquals(Color.rgb(100, 60, 20), activity.imageView.getGPUBitmap().getPixel(5, 5));

        activity.findViewById(R.id.txt_effect_tkv_rjh).performClick();
        assertEquals(17, activity.effectPanel.recyclerView.getAdapter().getItemCount());
        // Lets the recycler lay out its rows; until then findViewHolderForAdapterPosition has no
        // holder to click.
        shadowOf(Looper.getMainLooper()).idle();
        // The effect at position 1 is expected to install an IF1977Filter on the GPU view.
        activity.effectPanel.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(activity.imageView.getGPUImageView().filter instanceof IF1977Filter);
    }

    @Test
    public void stickerAndTextPanelsAddStickers() throws Exception {
        ImageEditActivity activity = startWithImage();
        activity.findViewById(R.id.txt_sticker_tkv_rjh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.stickerPanel.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The sticker is added later, so the test polls until the list holds it.
        waitFor(() -> activity.imageView.stickerView.stickers.size() == 1);
        assertTrue(activity.imageView.stickerView.stickers.get(0) instanceof DrawableSticker);

        activity.findViewById(R.id.txt_sticker_text_tkv_rjh).performClick();
        activity.stickerTextPanel.textInput.setText("Hi");
        activity.stickerTextPanel.colorView.setColor(Color.BLUE);
        activity.stickerTextPanel.popupWindow.getContentView().findViewById(R.id.txt_sticker_text_ok).performClick();
        // The text sticker is second because the drawable sticker was added first.
        TextSticker text = (TextSticker) activity.imageView.stickerView.stickers.get(1);
        assertEquals("Hi", text.text.toString());
        // The expected colour is read back from the picker rather than taken as Color.BLUE.
        assertEquals(activity.stickerTextPanel.colorView.colorPicker.getColor(), text.textPaint.getColor());
    }

    @Test
    public void enhanceChangesPixelsByTabAndCancelRestores() throws Exception {
        ImageEditActivity activity = startWithImage();
        int original = activity.imageView.getGPUBitmap().getPixel(5, 5);
        activity.findViewById(R.id.txt_enhance_tkv_rjh).performClick();
        // The enhance panel is a popup window, so its views are found through the latest popup's
        // content view, not the activity.
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        SeekBar bar = panel.findViewById(R.id.enhance_seek_swo_prd);
        bar.setProgress(200);
        int brighter = activity.imageView.getGPUBitmap().getPixel(5, 5);
        // Progress 200 on the first tab raises every channel of rgb(100, 60, 20) by 72.
        assertEquals(Color.rgb(172, 132, 92), brighter);
        // Switching tabs keeps the same seek bar, which now drives saturation; progress 0 must
        // give equal red and blue.
        panel.findViewById(R.id.enhance_tab_saturation_swo_prd).performClick();
        bar.setProgress(0);
        int grey = activity.imageView.getGPUBitmap().getPixel(5, 5);
        assertEquals(Color.red(grey), Color.blue(grey));
        // Cancel must undo both the brightness and the saturation change.
        panel.findViewById(R.id.iv_cancel_swo_prd).performClick();
        assertEquals(original, activity.imageView.getGPUBitmap().getPixel(5, 5));

        activity.findViewById(R.id.txt_enhance_tkv_rjh).performClick();
        panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Reopening the panel gives a fresh popup, so its content view is fetched again before the
        // contrast tab is chosen.
        panel.findViewById(R.id.enhance_tab_contrast_swo_prd).performClick();
        ((SeekBar) panel.findViewById(R.id.enhance_seek_swo_prd)).setProgress(255);
        int contrasted = activity.imageView.getGPUBitmap().getPixel(5, 5);
        assertNotEquals(original, contrasted);
        // Confirming keeps the contrast result instead of restoring the original.
        panel.findViewById(R.id.iv_okay_wec_swo_prd).performClick();
        assertEquals(contrasted, activity.imageView.getGPUBitmap().getPixel(5, 5));
    }

    @Test
    public void saveWritesAJpegUnderPicturesAndUnlocksStickers() throws Exception {
        ImageEditActivity activity = startWithImage();
        activity.findViewById(R.id.iv_save_tkv_rjh).performClick();
        // Saving locks the stickers at once and unlocks them when the save has finished, so the
        // unlock marks completion.
        assertTrue(activity.imageView.stickerView.locked);
        waitFor(() -> !activity.imageView.stickerView.locked);
        File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/SweetCam");
        // Exactly one save_*.jpg file must exist, and the toast must name it.
        String[] saved = folder.list((dir, name) -> name.startsWith("save_") && name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0]));
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void shareWritesPhotoPathAndSendsIt() throws Exception {
        ImageEditActivity activity = startWithImage();
        activity.findViewById(R.id.iv_share_tkv_rjh).performClick();
        waitFor(() -> !activity.imageView.stickerView.locked);
        assertTrue(new File(activity.photoPath).length() > 0);
        // Sharing starts a chooser whose EXTRA_INTENT wraps the ACTION_SEND intent carrying the
        // photo as EXTRA_STREAM.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotEquals(null, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
