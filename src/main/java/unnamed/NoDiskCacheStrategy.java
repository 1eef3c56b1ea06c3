package unnamed;

public class NoDiskCacheStrategy extends DiskCacheStrategy {
    @Override
    public boolean isDataCacheable(DataOrigin dataSource) {
        return false;
    }

    @Override
    public boolean canDecodeCachedResource() {
        return true;
    }

    @Override
    public boolean canDecodeCachedData() {
        // Source data is never cached, so there is never cached data to decode.
        return false;
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataOrigin dataSource, EncodeMode encodeStrategy) {
        // Only resources decoded from fresh data are cached. Anything already read from the
        // resource or memory cache is not written back.
        return dataSource != DataOrigin.RESOURCE_DISK_CACHE && dataSource != DataOrigin.MEMORY_CACHE;
    }
}
