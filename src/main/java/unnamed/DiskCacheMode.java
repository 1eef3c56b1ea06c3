/*
 * NONE is the only value.
 */
package unnamed;

public enum DiskCacheMode {
    NONE
}
