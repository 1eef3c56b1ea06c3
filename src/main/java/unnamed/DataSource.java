/*
 * The three cache tiers a load's data can come from.
 */
package unnamed;

/**
 * Where a load's data came from.
 */
public enum DataSource {
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
