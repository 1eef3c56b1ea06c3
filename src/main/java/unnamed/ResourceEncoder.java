package unnamed;

/**
 * Writes resources of type T to the disk cache; the registry picks one by class.
 */
public interface ResourceEncoder<T> {
}
