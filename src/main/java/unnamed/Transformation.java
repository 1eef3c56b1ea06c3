/*
 * A typed transformation applied to a loaded resource at a target output size. It also contributes
 * to the disk cache key, so cached results stay tied to the transformation that made them.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Changes a loaded resource, for example scales or crops a bitmap, to the out size.
 */
public interface Transformation<T> {

    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);

    /**
     * Every value that changes transform's output belongs in the digest; otherwise a cached result
     * from a different setting could be reused.
     */
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
