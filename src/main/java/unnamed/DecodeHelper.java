/*
 * Holds everything one decode needs. It can answer whether any registered decoder accepts a given
 * data class.
 */
package unnamed;

/**
 * What one decode (to a resource of class T) needs: the loader context, the disk cache, the
 * request signature, the asked size, options and priority.
 */
public class DecodeHelper<T> {
    public final LoaderContext loaderContext;
    public final DiskCache diskCache;
    public final Key signature;
    public final int width;
    public final int height;
    public final Options options;
    public final int priority;

    public DecodeHelper(LoaderContext loaderContext, DiskCache diskCache, Key signature, int width, int height,
            Options options, int priority) {
        this.loaderContext = loaderContext;
        this.diskCache = diskCache;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.options = options;
        this.priority = priority;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    /**
     * True when a registered decoder takes data of this class.
     */
    public boolean hasLoadPath(Class<?> dataClass) {
        // Returns true if any registered decoder class is the data class itself or one of its
        // supertypes. For example, a decoder keyed by InputStream accepts FileInputStream data,
        // but one keyed by FileInputStream does not accept a plain InputStream. An empty registry
        // always gives false.
        for (Class<?> cls : loaderContext.registry.decoders.keySet()) {
            if (cls.isAssignableFrom(dataClass)) {
                return true;
            }
        }
        return false;
    }
}
