/*
 * Renders a drawable into a bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Draws a drawable into a pooled bitmap of the asked size.
 */
public final class DrawableToBitmapConverter {

    public static Resource<Bitmap> convert(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        // The bitmap comes from the pool, in ARGB_8888, at exactly the requested size.
        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        // Resizes the caller's drawable, and the new bounds stay set afterwards.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        // The resource keeps a reference to the pool the bitmap came from.
        return new BitmapResource(bitmap, bitmapPool);
    }
}
