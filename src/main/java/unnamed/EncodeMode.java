package unnamed;

/**
 * How a resource is written to the disk cache.
 */
public enum EncodeMode {
}
