/*
 * A disk cache strategy that never caches or reads raw source data but does decode cached
 * resources. It marks resources cacheable only when they did not already come from the resource
 * disk cache or the memory cache.
 */
package unnamed;

public class NoDiskCacheStrategy extends DiskCacheStrategy {
    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return false;
    }

    @Override
    public boolean canDecodeCachedResource() {
        return true;
    }

    @Override
    public boolean canDecodeCachedData() {
        return false;
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeMode encodeStrategy) {
        // For example, a resource decoded from a network or local source is cached, but one read
        // back from either cache is not written again.
        return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
    }
}
