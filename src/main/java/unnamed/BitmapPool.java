/*
 * Synchronized list of bitmaps plus a running byte total capped at maxSize: put adds a bitmap or
 * recycles it, and get removes an exact match or allocates a new bitmap. Its
 * GifDecoder.BitmapProvider methods route bitmaps through the same pool. Byte and int arrays are
 * always newly allocated, and their releases are ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.gifdecoder.GifDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps released mutable bitmaps up to a byte budget and hands them out again, cleared, for the
 * same size and config. It also gives the GIF decoder its bitmaps.
 */
public class BitmapPool implements GifDecoder.BitmapProvider {
    public final long maxSize;
    public final List<Bitmap> bitmaps = new ArrayList<>();
    public long currentSize;

    public BitmapPool(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * A bitmap the pool cannot keep (immutable, or over the budget) is recycled.
     */
    public synchronized void put(Bitmap bitmap) {
        // Sizes use getAllocationByteCount, the same measure get subtracts, so currentSize stays
        // consistent.
        int size = bitmap.getAllocationByteCount();
        // With maxSize 8 MB and 6 MB held, a 4 MB bitmap would exceed the cap, so it is recycled
        // instead of kept.
        if (!bitmap.isMutable() || bitmap.isRecycled() || currentSize + size > maxSize) {
            bitmap.recycle();
            return;
        }
        bitmaps.add(bitmap);
        currentSize += size;
    }

    public synchronized Bitmap get(int width, int height, Bitmap.Config config) {
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            // First match on equal width, height and config; a larger bitmap is never reused for a
            // smaller request.
            if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
                bitmaps.remove(i);
                currentSize -= bitmap.getAllocationByteCount();
                // Cleared so the previous owner's pixels don't show through in the new user's
                // image.
                bitmap.eraseColor(Color.TRANSPARENT);
                return bitmap;
            }
        }
        // No match: a new bitmap, which currentSize does not count until it is put back.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return get(width, height, config);
    }

    @Override
    public void release(Bitmap bitmap) {
        put(bitmap);
    }

    @Override
    public byte[] obtainByteArray(int size) {
        return new byte[size];
    }

    @Override
    public void release(byte[] bytes) {
    }

    @Override
    public int[] obtainIntArray(int size) {
        return new int[size];
    }

    @Override
    public void release(int[] array) {
    }
}
