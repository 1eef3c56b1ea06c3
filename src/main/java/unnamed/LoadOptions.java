package unnamed;

public class LoadOptions {
    public boolean skipMemoryCache;
    public DiskCacheMode diskCacheMode;
    // 0 keeps the image's own size.
    public int overrideWidth;
    public int overrideHeight;

    public LoadOptions skipMemoryCache(boolean skip) {
        this.skipMemoryCache = skip;
        return this;
    }

    public LoadOptions diskCacheMode(DiskCacheMode mode) {
        this.diskCacheMode = mode;
        return this;
    }

    public LoadOptions override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }
}
