/*
 * Custom view holding an ordered list of stickers that it draws first to last, so the last added
 * is on top. Touch handling walks that list from the end to pick the topmost sticker under the
 * finger, and each move event shifts that sticker's matrix by the finger's travel since the
 * previous event. init must be called before drawing so the border paint gets its width and
 * colour. The listener is told only when a sticker is touched down.
 */
package com.camera.sweetcamhd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.swecamet.sweet.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Sticker;
import unnamed.StickerListener;

/**
 * Lays stickers over the image. Unlocked, a sticker is dragged with the finger and the one being
 * handled gets a border; locked, touches pass through and nothing moves.
 */
public class StickerView extends View {
    public final List<Sticker> stickers = new ArrayList<>();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gets the border and the drags; set by addSticker and by each touch-down, and null when a tap
     * hits no sticker.
     */
    public Sticker handlingSticker;
    public boolean locked;
    public StickerListener listener;
    /**
     * Finger position of the previous handled event, from which ACTION_MOVE computes the drag
     * delta.
     */
    public float lastX;
    public float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets up the border drawn around the sticker being handled. */
    public void init() {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(getResources().getColor(R.color.sticker_border));
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setOnStickerOperationListener(StickerListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker in the middle, scaled to half the view, on top of the others. */
    public void addSticker(Sticker sticker) {
        float scale = 1.0f;
        // Before layout the view is 0 by 0, so the sticker keeps scale 1; after layout a 400x200
        // sticker in a 1000x1000 view gets min(2.5, 5)/2 = 1.25, drawing it 500 by 250.
        if (getWidth() > 0 && getHeight() > 0) {
            scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2;
        }
        sticker.matrix.setScale(scale, scale);
        // Centres the scaled sticker: in the example, (1000 - 500)/2 = 250 from the left and (1000
        // - 250)/2 = 375 from the top.
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2,
                (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (!locked && handlingSticker != null) {
            // Maps the sticker's own rectangle through its matrix, so the border follows its
            // current position and scale.
            RectF bounds = new RectF(0, 0, handlingSticker.getWidth(), handlingSticker.getHeight());
            handlingSticker.matrix.mapRect(bounds);
            canvas.drawRect(bounds, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Locked: View's default handling runs, so nothing is selected or moved.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handlingSticker = null;
                // Searches from the end because later stickers are drawn on top, and stops at the
                // first hit.
                for (int i = stickers.size() - 1; i >= 0 && handlingSticker == null; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        handlingSticker = stickers.get(i);
                    }
                }
                invalidate();
                if (handlingSticker == null) {
                    // Returning false on a miss means this view gets no more events of the
                    // gesture, so ACTION_MOVE never runs with a null sticker.
                    return false;
                }
                if (listener != null) {
                    listener.onStickerTouchedDown(handlingSticker);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                handlingSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                invalidate();
                break;
            default:
                break;
        }
        // Recorded on every handled event, DOWN included, so the first move measures from the
        // touch-down point.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
