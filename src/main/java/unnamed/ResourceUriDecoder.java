/*
 * Decodes android.resource URIs into bitmaps. It first decodes the URI into a drawable, then
 * converts that drawable to a bitmap at the requested size using the bitmap pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public class ResourceUriDecoder implements ResourceDecoder {
    public final BitmapPool bitmapPool;
    public final ResourceDrawableDecoder drawableDecoder;

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        // The source is cast to Uri, so a source of any other type throws ClassCastException.
        return "android.resource".equals(((Uri) source).getScheme());
    }

    public ResourceUriDecoder(ResourceDrawableDecoder drawableDecoder, BitmapPool bitmapPool) {
        this.drawableDecoder = drawableDecoder;
        this.bitmapPool = bitmapPool;
    }

    @Override
    @Nullable
    public Resource<Bitmap> decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        Uri uri = (Uri) source;
        @SuppressWarnings("unchecked")
        Resource<Drawable> drawableResource = drawableDecoder.decode(uri, width, height, options);
        // A null drawable result is returned as null. Otherwise the drawable is converted using
        // the requested width and height.
        if (drawableResource == null) {
            return null;
        }
        return DrawableToBitmapConverter.convert(bitmapPool, drawableResource.get(), width, height);
    }
}
