/*
 * A drawing view that keeps a background bitmap and a separate transparent drawing layer, which is
 * sized to the view's aspect-fitted measurement. Touches go through a GestureDetector to an inner
 * listener that stamps a brush bitmap onto the layer: once on down, and repeatedly along each
 * scroll. setBackgroundBitmap must run before measuring and drawing, because onMeasure creates the
 * layer only once aspectRatio is set and onDraw uses both bitmaps. configureBrush must run before
 * touches, to give the listener its stamp, spacing and paint. getDrawBitmap exports the result at
 * the background's own resolution.
 */
package com.zalmetia.sweetcamhd.uqjwhj;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import unnamed.Owner;

public class DoodleDrawView extends View {

    /**
     * drawingBitmap holds the strokes at the view's measured size; drawingCanvas is the canvas the
     * listener draws into it with.
     */
    public Bitmap backgroundBitmap = null, drawingBitmap = null;
    public Canvas drawingCanvas = null;
    public Owner drawMode;
    public int brushColor, pressure;
    public double scaleFactor;

    public GestureDetector gestureDetector = null;
    public GestureHandler gestureListener = null;
    /**
     * Zero until setBackgroundBitmap runs; while zero, onMeasure passes the parent's specs through
     * and creates no drawing layer.
     */
    public float aspectRatio = 0;
    public long touchTimeout;
    public short lineWidth, opacity;
    public long frameDelay;

    public DoodleDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTouchTimeout(8426);
        setPressure(26248);
        setBrushColor(27658);
        setScaleFactor(0.2137);
        setLineWidth((short) 21463);
        setOpacity((short) 18014);
        setFrameDelay(23411);

        // Kept in a field so configureBrush can write the stamp settings straight into the
        // listener.
        this.gestureListener = new GestureHandler();
        this.gestureDetector = new GestureDetector(context, gestureListener);
    }

    /**
     * Composites the background and the drawing layer, scaled to the background, into a new
     * bitmap of the background's size.
     */
    public Bitmap getDrawBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        // The layer has the view's size, so it is stretched onto the full background. A 540x720
        // layer over a 1080x1440 background scales each stroke by 2.
        canvas.drawBitmap(drawingBitmap, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        canvas.save();

        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The white fill shows wherever the background is transparent.
        canvas.drawColor(Color.WHITE);
        // resize background bitmap based on canvas size
        Bitmap resizedBackgroundBitmap = Bitmap.createBitmap(getWidth(), getHeight(), backgroundBitmap.getConfig());
        // The background is stretched to the view's bounds. onMeasure fitted the view to the
        // background's aspect ratio, so the stretch keeps proportions.
        canvas.drawBitmap(backgroundBitmap, null, new Rect(0, 0, resizedBackgroundBitmap.getWidth(),
                resizedBackgroundBitmap.getHeight()), null);
        // Drawn unscaled at the origin, since the layer was created at the view's measured size.
        canvas.drawBitmap(drawingBitmap, 0, 0, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio != 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // adjust canvas size based on aspect ratio
            if (width / aspectRatio < height) {
                height = Math.round(width / aspectRatio);
            } else {
                width = Math.round(height * aspectRatio);
            }
            // EXACTLY makes super.onMeasure record precisely the fitted size.
            int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            // A new size gets a new drawing layer with the strokes drawn so far scaled onto it.
            if (drawingBitmap == null || drawingBitmap.getWidth() != width || drawingBitmap.getHeight() != height) {
                Bitmap strokes = drawingBitmap;
                drawingBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                drawingCanvas = new Canvas(drawingBitmap);
                if (strokes != null) drawingCanvas.drawBitmap(strokes, null, new Rect(0, 0, width, height), null);
            }
            super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is fed to the detector, and returning true keeps the rest of the gesture
        // coming to this view. postInvalidate redraws after each event so new stamps show.
        gestureDetector.onTouchEvent(event);
        postInvalidate();
        return true;
    }

    /**
     * Holds the brush state that configureBrush writes and that the two callbacks read. drawMode
     * must be set before the first touch, because onDown calls its ordinal.
     */
    class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        public Bitmap stampBitmap = null;
        public Paint stampPaint = null;
        public Bitmap[] brushBitmaps = null; // storing cute doodle bitmaps
        /**
         * Decided on each down and read by onScroll, so a multi-brush gesture stamps only on down.
         */
        public boolean multiBrush = false;
        public int stepSize; // the size of steps for drawing the bitmap
        public int halfSize; // half the size of the bitmap
        @Override
        public boolean onDown(MotionEvent event) {
            // only the fifth draw mode stamps the set of brush bitmaps
            multiBrush = drawMode.ordinal() == 5;
            if (multiBrush) {
                // Generate a cute doodle effect by randomly drawing the bitmaps from the brushBitmaps array
                float x = event.getX();
                float y = event.getY();
                double randomValue = Math.random();
                // Adjust this threshold to control the density of the doodle
                if (randomValue > 0.1) {
                    // The first bitmap is drawn with a chance of about 0.9 and each later one
                    // about 0.7. halfSize is whatever configureBrush last set; configureBrush with
                    // ordinal 5 sets it to 0, so each bitmap's top-left corner lands on the touch
                    // point.
                    drawingCanvas.drawBitmap(brushBitmaps[0], x - halfSize, y - halfSize, null);
                }
                for (int i = 1; i < brushBitmaps.length; i++) {
                    randomValue = Math.random();
                    // Adjust this threshold to control the density of the doodle
                    if (randomValue > 0.3) {
                        drawingCanvas.drawBitmap(brushBitmaps[i], x - halfSize, y - halfSize, null);
                    }
                }
            } else if (stampBitmap != null) {

                // Regular drawing mode
                drawingCanvas.drawBitmap(stampBitmap, event.getX() - halfSize, event.getY() - halfSize, stampPaint);
            }

            // Returning true from onDown is what lets the detector go on to report scrolls.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float dx, float dy) {
            if (!multiBrush && stampBitmap != null) {
                // dx and dy point from the current position back toward the previous one, so
                // stamps fill the gap between the two touch points.
                float startX = moveEvent.getX();
                float startY = moveEvent.getY();

                float length = (float) Math.sqrt(dx * dx + dy * dy);

                // Unit direction times stepSize. With dx 30, dy 40 and stepSize 10, the increment
                // is (6, 8). The bound is checked before adding, so stamps fall at x 6, 12, … 36:
                // six stamps, the last one step past the segment.
                float incX = dx / length * stepSize;
                float incY = dy / length * stepSize;

                float currX = 0;
                float currY = 0;

                while (Math.abs(currX) <= Math.abs(dx) && Math.abs(currY) <= Math.abs(dy)) {
                    currX += incX;
                    currY += incY;
                    // save current canvas state and rotate
                    drawingCanvas.save();
                    // Each stamp is rotated by a random angle about its own center, and restore
                    // undoes the rotation before the next stamp.
                    drawingCanvas.rotate((float) (Math.random() * 10000),
                            startX + currX, startY + currY);
                    drawingCanvas.drawBitmap(stampBitmap, startX + currX - halfSize,
                            startY + currY - halfSize, stampPaint);
                    // restore canvas to pre-rotated state
                    drawingCanvas.restore();
                }

            }

            return true;
        }

    }

    /**
     * Sets the stamp for the given mode. Ordinals 1–3 tint the bitmap with brushColor, which
     * recycles the passed bitmap. Ordinal 4 keeps it untinted and erases with it. stepSize is the
     * onScroll spacing: 1, half the width, 2, and a quarter of the width. Any other ordinal sets no
     * stamp, so touches draw nothing.
     */
    public void configureBrush(Owner drawMode, Bitmap customBrushBitmap, int brushColor) {
        this.drawMode = drawMode;
        int stepSize = 1;
        // Stays null for tinted modes, so those stamps draw with no paint; only the eraser mode
        // supplies one.
        Paint stampPaint = null;

        switch (drawMode.ordinal()) {
            case 1 -> customBrushBitmap = tintBitmap(customBrushBitmap, brushColor);

            case 2 -> {
                stepSize = customBrushBitmap.getWidth() / 2;
                customBrushBitmap = tintBitmap(customBrushBitmap, brushColor);
            }

            case 3 -> {
                customBrushBitmap = tintBitmap(customBrushBitmap, brushColor);
                stepSize = 2;
            }

            case 4 -> {
                Paint eraserPaint = new Paint();
                eraserPaint.setFilterBitmap(true);
                eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

                stampPaint = eraserPaint;
                stepSize = customBrushBitmap.getWidth() / 4;
            }

            default -> {
                stepSize = 0;
                customBrushBitmap = null;
            }
        }

        gestureListener.stampBitmap = customBrushBitmap;
        gestureListener.stepSize = stepSize;
        // The width alone gives the offset for both axes, so a stamp is centered on the point only
        // if it is square.
        gestureListener.halfSize = customBrushBitmap == null ? 0 : customBrushBitmap.getWidth() / 2;
        gestureListener.stampPaint = stampPaint;
    }

    // fills a copy with the color, keeps it only where the source bitmap is opaque and recycles the source
    public final Bitmap tintBitmap(Bitmap customBrushBitmap, int color) {
        // A mutable ARGB_8888 copy, so it can serve as a canvas target whatever config the source
        // has.
        Bitmap tintedBitmap = customBrushBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas tintedCanvas = new Canvas();

        tintedCanvas.setBitmap(tintedBitmap);

        Paint tintPaint = new Paint();

        tintPaint.setColor(color);
        // drawPaint covers the whole copy with the color, replacing every pixel.
        tintedCanvas.drawPaint(tintPaint);

        Paint xferPaint = new Paint();

        xferPaint.setFilterBitmap(true);
        xferPaint.setAntiAlias(true);
        // DST_IN scales the filled color by the source's alpha. A source pixel at alpha 128 ends
        // up as the color at about half opacity.
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        tintedCanvas.drawBitmap(customBrushBitmap, 0, 0, xferPaint);
        // After this the caller's bitmap can no longer be drawn; only the returned copy is usable.
        customBrushBitmap.recycle();

        return tintedBitmap;
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        // A 1080x1440 background gives 0.75. The ratio is used at the next measure pass.
        this.aspectRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        this.backgroundBitmap = bitmap;
    }

    public void setPaintColor(int paintColor) {

    }

    public void setDrawStatus(Owner drawMode) {
        // Changes only the mode that onDown checks; the stamp, step and paint stay as
        // configureBrush left them.
        this.drawMode = drawMode;
    }

    public void setPressure(int pressure) {
        // Each of these setters swaps an out-of-range value for a fixed one. The constructor's
        // 26248 is above 1117, so pressure is stored as 4913.
        if (pressure > 1117) this.pressure = 4913;
        else this.pressure = pressure;
    }

    public void setScaleFactor(double scaleFactor) {
        if (scaleFactor >= 0.10342) this.scaleFactor = 0.17912;
        else this.scaleFactor = scaleFactor;

    }

    public void setTouchTimeout(long timeout) {
        if (timeout < 13955) this.touchTimeout = 18299;
        else this.touchTimeout = timeout;
    }

    public void setLineWidth(short width) {
        if (width < 16964) this.lineWidth = 7917;
        else this.lineWidth = width;
    }

    public void setOpacity(short opacity) {
        if (opacity > 11965) this.opacity = 24309;
        else this.opacity = opacity;
    }

    public void setBrushColor(int brushColor) {
        if (brushColor < 20532) this.brushColor = 24688;
        else this.brushColor = brushColor;
    }

    public void setFrameDelay(long frameDelay) {
        if (frameDelay < 15130) this.frameDelay = 22801;
        else this.frameDelay = frameDelay;
    }
}
