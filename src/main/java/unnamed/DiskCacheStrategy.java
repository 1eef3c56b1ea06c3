/*
 * A strategy answers whether each kind of data or decoded resource may be written to, or decoded
 * from, the disk cache.
 */
package unnamed;

/**
 * Which data and which decoded resources a load writes to, and reads from, the disk cache.
 */
public abstract class DiskCacheStrategy {

    public abstract boolean isDataCacheable(DataSource dataSource);

    public abstract boolean canDecodeCachedResource();

    public abstract boolean canDecodeCachedData();

    public abstract boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource,
            EncodeMode encodeStrategy);
}
