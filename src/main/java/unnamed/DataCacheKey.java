/*
 * Identifies one data-cache entry as a source key under a request signature. Equality and hash
 * both use both keys.
 */
package unnamed;

/**
 * The data cache's key: a source key under a request signature.
 */
public final class DataCacheKey implements Key {
    public final Key sourceKey;
    public final Key signature;

    public DataCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataCacheKey)) {
            return false;
        }
        DataCacheKey other = (DataCacheKey) o;
        // Both keys must match, so the same source under a different signature is a different
        // entry.
        return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        // For example, source hash 2 and signature hash 5 give 31*2+5=67.
        return 31 * sourceKey.hashCode() + signature.hashCode();
    }
}
