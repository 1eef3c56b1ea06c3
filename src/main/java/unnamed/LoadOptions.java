/*
 * Collects per-load settings through chained setters that each return this. merge combines two
 * sets into a new object and leaves both inputs unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

public class LoadOptions {
    public boolean skipMemoryCache;
    public DiskCacheMode diskCacheMode;
    // 0 keeps the image's own size.
    public int overrideWidth;
    public int overrideHeight;
    // Held for the GIF frame loader; every load decodes on the one decode pool.
    public boolean useAnimationPool;
    public Transformation<Bitmap> transformation;
    public Key signature;

    public LoadOptions skipMemoryCache(boolean skip) {
        this.skipMemoryCache = skip;
        return this;
    }

    public LoadOptions diskCacheMode(DiskCacheMode mode) {
        this.diskCacheMode = mode;
        return this;
    }

    /**
     * Width and height are set together; when merging, a value of 0 or less counts as unset.
     */
    public LoadOptions override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    public LoadOptions useAnimationPool(boolean use) {
        this.useAnimationPool = use;
        return this;
    }

    public LoadOptions transform(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    public LoadOptions signature(Key signature) {
        this.signature = signature;
        return this;
    }

    /**
     * These options with the given ones laid over them: what the given options set wins.
     */
    public LoadOptions merge(LoadOptions other) {
        LoadOptions merged = new LoadOptions();
        // The booleans are ORed, so a flag set on either side stays set and merge can never clear
        // it.
        merged.skipMemoryCache = skipMemoryCache || other.skipMemoryCache;
        merged.useAnimationPool = useAnimationPool || other.useAnimationPool;
        merged.diskCacheMode = other.diskCacheMode != null ? other.diskCacheMode : diskCacheMode;
        // Sizes are chosen per axis: this set with override(100, 100) merged with another set with
        // override(0, 50) gives 100x50.
        merged.overrideWidth = other.overrideWidth > 0 ? other.overrideWidth : overrideWidth;
        merged.overrideHeight = other.overrideHeight > 0 ? other.overrideHeight : overrideHeight;
        // For object fields, null in other means unset, so this set's value is kept.
        merged.transformation = other.transformation != null ? other.transformation : transformation;
        merged.signature = other.signature != null ? other.signature : signature;
        return merged;
    }
}
