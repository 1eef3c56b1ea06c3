/*
 * Applies a bitmap Transformation to an animated drawable. It transforms the drawable's first
 * frame and gives the wrapped transformation and its result to the frame loader, then returns the
 * original resource. Equality, hash code and disk cache key all come from the wrapped
 * transformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class GifBitmapTransformation implements Transformation<AnimatedDrawable> {

    public final Transformation<Bitmap> wrapped;

    public GifBitmapTransformation(Transformation<Bitmap> wrapped) {
        // Null is rejected here, because equals, hashCode and updateDiskCacheKey all call into
        // wrapped.
        Preconditions.checkNotNull(wrapped, "Argument must not be null");
        this.wrapped = wrapped;
    }

    @NonNull
    @Override
    public Resource<AnimatedDrawable> transform(@NonNull Context context,
            @NonNull Resource<AnimatedDrawable> resource, int outWidth, int outHeight) {
        AnimatedDrawable drawable = resource.get();

        BitmapPool pool = GlideComponent.get(context).bitmapPool;
        BitmapResource bitmapResource = new BitmapResource(drawable.getFirstFrame(), pool);

        Resource<Bitmap> transformed = wrapped.transform(context, bitmapResource, outWidth, outHeight);
        // A different resource coming back means the temporary first-frame resource is recycled.
        // The same one is kept, because its bitmap is passed to the frame loader below.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }

        drawable.state.frameLoader.setFrameTransformation(wrapped, transformed.get());

        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifBitmapTransformation) {
            return wrapped.equals(((GifBitmapTransformation) o).wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }
}
