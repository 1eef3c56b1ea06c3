package unnamed;

/**
 * Options that a FileAcceptor weighs; it declares nothing of its own.
 */
public interface FileOptions {
}
