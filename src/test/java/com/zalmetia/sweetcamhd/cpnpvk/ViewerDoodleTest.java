/*
 * Robolectric tests that drive the image viewer and the doodle screen through their views and
 * check the pixels they produce. withImage writes a yellow 100x200 PNG into the cache directory
 * and builds the launch Intent that carries its path. drag feeds one straight horizontal stroke to
 * a view. The doodle tests then read drawView.drawingBitmap to check colour, width, erasing,
 * stamping and relayout, and the last test checks that Done saves the drawing once and hands the
 * file on.
 */
package com.zalmetia.sweetcamhd.cpnpvk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import com.swecamet.sweet.R;
import com.zalmetia.sweetcamhd.uqjwhj.DoodleDrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Future;

import uk.co.senab.photoview.PhotoView;
import unnamed.AppUtils;
import unnamed.Colors;
import unnamed.Owner;

@RunWith(RobolectricTestRunner.class)
public class ViewerDoodleTest {

    /**
     * Every call writes the same in.png and overwrites it, so each test starts from an identical
     * yellow image. The viewer and the doodle screen both read the path from the same extra key,
     * and the done test later expects the editor to receive a path under that key too.
     */
    static Intent withImage(Class<?> screen) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png");
        // The 100x200 size is the basis for the export check further down, where view coordinates
        // are scaled by 100/width and 200/height into image coordinates.
        Bitmap bitmap = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.YELLOW);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("KLQ_IUX_IMAGEPATH", file.getAbsolutePath());
    }

    /**
     * All three events share the down time t, with the move at t+50 and the up at t+60. A single
     * move makes the stroke one straight segment from fromX to toX at height y. With fromX equal
     * to toX it touches only one point, which the stamp test uses.
     */
    static void drag(View view, float fromX, float toX, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void viewerShowsTheImageAndSharesTheFile() throws Exception {
        QquMaxViewImageActivity activity = Robolectric.buildActivity(QquMaxViewImageActivity.class,
                withImage(QquMaxViewImageActivity.class)).setup().get();
        PhotoView photoView = activity.findViewById(R.id.photo_qqu_max);
        // The image is decoded off the main thread and its result is posted to the main looper, so
        // this polls up to 200 times with a 10 ms sleep, about two seconds. If the image never
        // arrives, the cast below fails on the null drawable.
        for (int i = 0; i < 200 && photoView.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
        assertEquals(100, shown.getWidth());
        // (50, 100) is the centre of the 100x200 source, so the bitmap shown is the loaded image
        // at full width.
        assertEquals(Color.YELLOW, shown.getPixel(50, 100));

        activity.findViewById(R.id.iv_share_tkv_rjh).performClick();
        // The started intent carries the actual SEND intent in its EXTRA_INTENT, so the test
        // unwraps it before checking the action and the stream.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared as a content URI under that authority, and its path still ends with
        // the cached file's name.
        assertEquals("com.swecamet.sweet.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/in.png"));
    }

    @Test
    public void pensDrawInTheirColourAndTheEraserClears() throws Exception {
        RdnCvvDoodleActivity activity = Robolectric.buildActivity(RdnCvvDoodleActivity.class,
                withImage(RdnCvvDoodleActivity.class)).setup().get();
        // Runs the posted layout and loading work so that drawView and its bitmap exist before the
        // first stroke.
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.drawView;
        // With the default pen, a stroke from x 20 to 100 at y 40 colours (60, 40) and also (60,
        // 50). So the default stroke reaches at least 10 pixels below its line.
        drag(view, 20, 100, 40);
        assertEquals(Colors.Palette.accent, activity.drawView.drawingBitmap.getPixel(60, 40));
        assertEquals(Colors.Palette.accent, activity.drawView.drawingBitmap.getPixel(60, 50));

        // Selects list position 1. A stroke at y 100, well away from the first one, still comes
        // out in the accent colour.
        activity.paintList.performItemClick(null, 1, 1);
        drag(view, 20, 100, 100);
        assertEquals(Colors.Palette.accent, activity.drawView.drawingBitmap.getPixel(60, 100));

        // Position 2 erases: the same path at y 40 leaves (60, 40) fully transparent (0), while
        // the stroke at y 100 is untouched, so erasing only clears along its own path.
        activity.paintList.performItemClick(null, 2, 2);
        drag(view, 20, 100, 40);
        assertEquals(0, activity.drawView.drawingBitmap.getPixel(60, 40));
        assertEquals(Colors.Palette.accent, activity.drawView.drawingBitmap.getPixel(60, 100));
    }

    @Test
    public void stampKeepsTheBrushShapeAndStrokesSurviveRelayoutAndExport() throws Exception {
        RdnCvvDoodleActivity activity = Robolectric.buildActivity(RdnCvvDoodleActivity.class,
                withImage(RdnCvvDoodleActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DoodleDrawView view = activity.drawView;
        // A 20x20 brush with an opaque square from 5 to 15 and a transparent border. Stamped
        // centred at (50, 50), it covers 40..60, with the opaque part at 45..55.
        Bitmap brush = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        new Canvas(brush).drawRect(5, 5, 15, 15, new Paint());
        view.configureBrush(Owner.PEN_WATER, brush, Color.RED);
        // A zero-length drag stamps once at (50, 50). The centre turns red, but (42, 42) falls in
        // the brush's transparent border and stays 0, so the stamp keeps the brush shape instead
        // of filling its square.
        drag(view, 50, 50, 50);
        assertEquals(Color.RED, view.drawingBitmap.getPixel(50, 50));
        assertEquals(0, view.drawingBitmap.getPixel(42, 42));

        // A relayout to half the height (a keyboard shows) and back keeps the strokes.
        int width = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
        // Measures at half height, then back at full height; the pixel check after this shows that
        // the shrink did not crop drawingBitmap.
        view.measure(width, View.MeasureSpec.makeMeasureSpec(view.getHeight() / 2, View.MeasureSpec.EXACTLY));
        view.measure(width, View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        assertEquals(Color.RED, view.drawingBitmap.getPixel(50, 50));
        // getDrawBitmap is at image size, so view point (50, 50) is mapped with integer math to
        // (50*100/width, 50*200/height) before the red check.
        Bitmap export = view.getDrawBitmap();
        assertEquals(Color.RED, export.getPixel(50 * 100 / view.getWidth(), 50 * 200 / view.getHeight()));

        // With Owner.NONE, even a blue colour and a full stroke leave (60, 80) transparent.
        view.configureBrush(Owner.NONE, brush, Color.BLUE);
        drag(view, 20, 100, 80);
        assertEquals(0, view.drawingBitmap.getPixel(60, 80));
    }

    @Test
    public void pickedColourAndSizeReachTheNextStroke() throws Exception {
        RdnCvvDoodleActivity activity = Robolectric.buildActivity(RdnCvvDoodleActivity.class,
                withImage(RdnCvvDoodleActivity.class)).setup().get();
        // Opens the colour dialog and sets blue on its view. The test then reads back what the
        // inner picker actually holds, since that value, not BLUE itself, is what must match the
        // dialog's color field.
        activity.findViewById(R.id.scrawl_paint_color_rdn_cvv).performClick();
        activity.colorPicker.colorView.setColor(Color.BLUE);
        int picked = activity.colorPicker.colorView.colorPicker.getColor();
        assertEquals(picked, activity.colorPicker.color);
        // Only the positive button applies the colour; idling runs whatever the click posts before
        // the size dialog opens.
        activity.colorPicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.scrawl_paint_size_rdn_cvv).performClick();
        // After progress 50 is set, a stroke at y 40 colours (60, 40) but, unlike the default
        // stroke, does not reach (60, 50), which shows the size setting reached the stroke.
        activity.sizeSeekBar.setProgress(50);
        drag(activity.drawView, 20, 100, 40);
        // Guards the pixel check: if picked equalled the default accent, that check could not show
        // that the picked colour was applied.
        assertNotEquals(Colors.Palette.accent, picked);
        assertEquals(picked, activity.drawView.drawingBitmap.getPixel(60, 40));
        assertEquals(0, activity.drawView.drawingBitmap.getPixel(60, 50));
    }

    @Test
    public void doneWritesTheDrawingAndOpensTheEditor() throws Exception {
        RdnCvvDoodleActivity activity = Robolectric.buildActivity(RdnCvvDoodleActivity.class,
                withImage(RdnCvvDoodleActivity.class)).setup().get();
        // A second click on Done must reuse the running Future rather than start another save;
        // get() then blocks until the background write is finished.
        activity.findViewById(R.id.tv_done_rdn_klq_iux).performClick();
        Future<?> save = activity.saveTask;
        activity.findViewById(R.id.tv_done_rdn_klq_iux).performClick();
        assertSame(save, activity.saveTask);
        activity.saveTask.get();
        // The save posts its completion to the main looper; idling runs it, and that is what
        // starts the editor and finishes the activity.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap written = BitmapFactory.decodeFile(activity.photoPath);
        // The written file is twice the drawView width.
        assertEquals(activity.drawView.getWidth() * 2, written.getWidth());
        Intent editor = shadowOf(activity).getNextStartedActivity();
        // The editor is matched only by its class name string and receives the saved photoPath
        // under the same extra key the screens read.
        assertEquals("com.app.sweetcamhd.activity.ImageEditActivity", editor.getComponent().getClassName());
        assertEquals(activity.photoPath, editor.getStringExtra("KLQ_IUX_IMAGEPATH"));
        assertTrue(activity.isFinishing());
    }
}
