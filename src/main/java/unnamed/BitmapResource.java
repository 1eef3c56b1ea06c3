/*
 * Resource wrapper for a pooled bitmap: its size is the bitmap's allocation byte count, and
 * recycling hands the bitmap back to the BitmapPool instead of freeing it.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * A bitmap that goes back to its pool when recycled.
 */
public class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @NonNull
    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return bitmap.getAllocationByteCount();
    }

    @Override
    public void recycle() {
        // After this call the pool may give the bitmap to another caller or recycle it, so get
        // must not be used again.
        bitmapPool.put(bitmap);
    }
}
