/*
 * Applies one colour-matrix adjustment to the stored bitmap through Canvas and Paint. It returns a
 * new ARGB_8888 bitmap and leaves the source as it is. Callers set offset, level (through
 * setLevel) or scale, then call render with the mode. Each call reads only the field its mode
 * uses.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Adjusts a copy of one bitmap on the CPU through a colour matrix: mode 1 adds offset to every
 * channel (brightness), mode 2 stretches around the middle by level / 128 (contrast), mode 0
 * scales saturation by scale.
 */
public class ImageAdjuster {
    public final Bitmap source;
    public int offset;
    public float level = 1f;
    public float scale = 1f;

    public ImageAdjuster(Bitmap source) {
        this.source = source;
    }

    public void setLevel(int value) {
        // A value of 128 maps to 1 (no change), 256 maps to 2, and 64 maps to 0.5.
        level = value / 128f;
    }

    public Bitmap render(int mode) {
        ColorMatrix matrix = new ColorMatrix();
        if (mode == 1) {
            matrix.set(new float[]{1, 0, 0, 0, offset, 0, 1, 0, 0, offset, 0, 0, 1, 0, offset, 0, 0, 0, 1, 0});
        } else if (mode == 2) {
            // The shift keeps 128 fixed. For example, level 2 gives a shift of -128, so 128 stays
            // 128 and 192 becomes 256, which is clamped to 255.
            float shift = 128 * (1 - level);
            matrix.set(new float[]{level, 0, 0, 0, shift, 0, level, 0, 0, shift, 0, 0, level, 0, shift, 0, 0, 0, 1, 0});
        } else {
            // Any mode other than 1 or 2 lands here. A scale of 0 gives grey, and 1 keeps the
            // colours.
            matrix.setSaturation(scale);
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
