// Stand-in for the camera SDK's GPU renderer view (com.muzhi.camerasdk GPUImageView): it keeps the
// bitmap, the ratio and the filter and draws the bitmap. No GL runs here, so the filter is held, not drawn.
package com.muzhi.camerasdk.library.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ImageFilter;

public class GPUImageView extends View {
    public Bitmap bitmap;
    /** Width over height; 0 fills the space given. */
    public float ratio;
    public ImageFilter filter = new ImageFilter();
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setImage(String filePath) {
        setImage(BitmapFactory.decodeFile(filePath));
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
        invalidate();
    }

    /** The image as rendered. */
    public Bitmap capture() {
        // Returns the bitmap as set, unfiltered; GPUImage's capture returns the filtered frame.
        return bitmap;
    }

    public Bitmap getCurrentBitMap() {
        return bitmap;
    }

    /** The largest size of the ratio that fits the space given. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0.0f) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (width / ratio < height) {
                height = Math.round(width / ratio);
            } else {
                width = Math.round(height * ratio);
            }
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
    }
}
