/*
 * Unit tests for BeautifyImageEditView: that each filter type installs its filter class with its
 * preset parameters, text sticker sizing and truncation, sticker placement and dragging with the
 * lock, and that the renderer's size and the exported image follow the source bitmap. laidOut
 * gives the view a fixed 400×400 layout, and drag sends a single-pointer touch sequence.
 */
package com.camera.sweetcamhd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileInputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.ContrastFilter;
import unnamed.ConvolutionCallback;
import unnamed.ConvolutionFilter;
import unnamed.FilterGroup;
import unnamed.FilterType;
import unnamed.HueFilter;
import unnamed.ImageFilter;
import unnamed.SharpenFilter;
import unnamed.Sticker;
import unnamed.TextSticker;
import unnamed.ToneCurveFilter;
import unnamed.TwoInputFilter;

@RunWith(RobolectricTestRunner.class)
public class BeautifyImageEditViewTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Forces an exact 400×400 measure and layout so that the sticker positions and renderer sizes
     * are predictable.
     */
    BeautifyImageEditView laidOut(BeautifyImageEditView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        return view;
    }

    @Test
    public void everyFilterTypeInstallsItsFilter() {
        BeautifyImageEditView view = new BeautifyImageEditView(context);
        // A null type falls back to the plain ImageFilter.
        view.applyFilter(null);
        assertEquals(ImageFilter.class, view.gpuView.filter.getClass());
        Set<Class<?>> classes = new HashSet<>();
        for (FilterType type : FilterType.values()) {
            view.applyFilter(type);
            ImageFilter filter = view.gpuView.filter;
            classes.add(filter.getClass());
            // Converts the type name into a comparable key: an "I_" prefix becomes "IF", and
            // underscores and "BLEND" are removed. The filter's simple class name, upper-cased
            // with FILTER and BLEND stripped, must then appear in it, so a type named I_1977 would
            // match a class IF1977Filter.
            String name = type.name().replaceFirst("^I_", "IF").replace("_", "").replace("BLEND", "");
            assertTrue(type.name(), name.contains(filter.getClass().getSimpleName().toUpperCase()
                    .replace("FILTER", "").replace("BLEND", "")));
            // Exactly the BLEND* and I_* types and LOOKUP_AMATORKA must give two-input filters,
            // and those must have at least one non-null extra input.
            assertEquals(type.name(), type.name().startsWith("BLEND") || type.name().startsWith("I_")
                    || type == FilterType.LOOKUP_AMATORKA, filter instanceof TwoInputFilter);
            if (filter instanceof TwoInputFilter) {
                assertFalse(((TwoInputFilter) filter).inputs.isEmpty());
                assertFalse(((TwoInputFilter) filter).inputs.contains(null));
            }
        }
        // Every type must produce a distinct filter class, 65 in all.
        assertEquals(65, classes.size());

        view.applyFilter(FilterType.SHARPEN);
        assertEquals(2.0f, ((SharpenFilter) view.gpuView.filter).sharpness, 0);
        view.applyFilter(FilterType.HUE);
        assertEquals(90.0f, ((HueFilter) view.gpuView.filter).hue, 0);
        view.applyFilter(FilterType.FILTER_GROUP);
        FilterGroup group = (FilterGroup) view.gpuView.filter;
        assertEquals(1.2f, ((ContrastFilter) group.filters.get(0)).contrast, 0);
        assertEquals("[ContrastFilter, DirectionalSobelEdgeDetectionFilter, GrayscaleFilter]",
                Arrays.toString(group.filters.stream().map(f -> f.getClass().getSimpleName()).toArray()));

        view.applyFilter(FilterType.THREE_X_THREE_CONVOLUTION);
        ConvolutionFilter convolution = (ConvolutionFilter) view.gpuView.filter;
        // The last queued draw task uploads the kernel; assertSame checks that it holds the
        // filter's own array, not a copy.
        ConvolutionCallback upload = (ConvolutionCallback) convolution.runOnDraw.getLast();
        assertSame(convolution.convolutionKernel, upload.kernel);
        // The preset is the horizontal Sobel kernel in row-major order.
        assertEquals("[-1.0, 0.0, 1.0, -2.0, 0.0, 2.0, -1.0, 0.0, 1.0]", Arrays.toString(upload.kernel));

        view.applyFilter(FilterType.TONE_CURVE);
        ToneCurveFilter toneCurve = (ToneCurveFilter) view.gpuView.filter;
        assertEquals(3, toneCurve.redControlPoints.length);
        // Control points are stored in 0..1, so the 0..255 preset values are divided by 255.
        assertEquals(128 / 255f, toneCurve.redControlPoints[1].x, 1e-4);
        assertEquals(150 / 255f, toneCurve.redControlPoints[1].y, 1e-4);
        assertEquals(20 / 255f, toneCurve.blueControlPoints[0].y, 1e-4);
        toneCurve.updateCurves();
        // updateCurves fills 256 entries per channel, each being the curve's output minus its
        // input. Red maps 128 to 150, giving 22; blue lifts 0 to 20, giving 20; green is unchanged
        // at 77, giving 0.
        assertEquals(256, toneCurve.redCurve.size());
        assertEquals(22.0f, toneCurve.redCurve.get(128), 0.01f);
        assertEquals(20.0f, toneCurve.blueCurve.get(0), 0.01f);
        assertEquals(0.0f, toneCurve.greenCurve.get(77), 0.01f);
    }

    @Test
    public void longTextShrinksAndIsCutShortTextKeepsTheMaximumSize() {
        BeautifyImageEditView view = new BeautifyImageEditView(context);
        // "Hi" fits at the maximum text size, while 6400 characters cannot fit even at the minimum
        // size and are cut.
        view.addTextSticker("Hi", Color.RED);
        String longText = "many words here ".repeat(400);
        view.addTextSticker(longText, Color.BLUE);
        TextSticker small = (TextSticker) view.stickerView.stickers.get(0);
        TextSticker big = (TextSticker) view.stickerView.stickers.get(1);
        assertEquals(small.maxTextSizePixels, small.textPaint.getTextSize(), 0);
        assertEquals("Hi", small.staticLayout.getText().toString());
        assertEquals(Color.BLUE, big.textPaint.getColor());
        assertEquals(big.minTextSizePixels, big.textPaint.getTextSize(), 0);
        String cut = big.staticLayout.getText().toString();
        // The cut text ends with an ellipsis, and what comes before it is a prefix of the
        // original.
        assertTrue(cut.endsWith("\u2026"));
        assertTrue(longText.startsWith(cut.substring(0, cut.length() - 1)));
        // The laid-out text may exceed the text rectangle's height by at most 2 px.
        assertTrue(big.staticLayout.getHeight() <= big.textRect.height() + 2);
    }

    /**
     * Sends down, move and up for one pointer, all with the same timestamp, moving by (dx, dy).
     */
    void drag(StickerView view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /**
     * Maps the origin through the sticker's matrix, which gives where its top-left corner sits in
     * view coordinates.
     */
    float[] position(Sticker sticker) {
        float[] point = {0, 0};
        sticker.matrix.mapPoints(point);
        return point;
    }

    @Test
    public void stickersAreAddedAndDraggedUnlessLocked() {
        BeautifyImageEditView view = laidOut(new BeautifyImageEditView(context));
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.addDrawableSticker(new BitmapDrawable(context.getResources(), picture));
        view.addTextSticker("Hi", Color.RED);
        StickerView stickers = view.stickerView;
        Sticker drawable = stickers.stickers.get(0);
        Sticker text = stickers.stickers.get(1);
        // Each new sticker is placed at its own default offset: the picture at (100, 100) and the
        // text at (100, 150).
        assertEquals("[100.0, 100.0]", Arrays.toString(position(drawable)));
        assertEquals("[100.0, 150.0]", Arrays.toString(position(text)));

        // (200, 200) hits the text, which moves by (50, 30) from (100, 150) to (150, 180).
        drag(stickers, 200, 200, 50, 30);
        assertEquals("[150.0, 180.0]", Arrays.toString(position(text)));
        // Only the picture lies under (120, 110): it is dragged and comes to the front.
        drag(stickers, 120, 110, -20, 10);
        assertEquals("[80.0, 110.0]", Arrays.toString(position(drawable)));
        // Dragging brings a sticker to the front, which is the end of the list.
        assertSame(drawable, stickers.stickers.get(1));

        // While locked, touches move neither sticker.
        view.setStickersLocked(true);
        drag(stickers, 200, 200, 50, 30);
        assertEquals("[80.0, 110.0]", Arrays.toString(position(drawable)));
        assertEquals("[150.0, 180.0]", Arrays.toString(position(text)));
    }

    @Test
    public void setImageSizesTheRendererAndGetFilterImageWritesIt() throws Exception {
        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        BeautifyImageEditView view = laidOut(new BeautifyImageEditView(context));
        // A 2:1 bitmap in a 400 px wide view gives a 400×200 renderer; the second layout applies
        // the size set by setImage.
        view.setImage(wide);
        laidOut(view);
        assertEquals(400, view.gpuView.getWidth());
        assertEquals(200, view.gpuView.getHeight());

        // The exported file keeps the source's 200×100 size rather than the on-screen size, and a
        // sampled pixel must still be mostly red.
        String path = view.getFilterImage();
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(path)) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(200, saved.getWidth());
        assertEquals(100, saved.getHeight());
        int pixel = saved.getPixel(150, 80);
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 50);
    }
}
