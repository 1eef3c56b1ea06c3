package unnamed;

/**
 * One side of a PendingCallback; it declares nothing of its own.
 */
public interface CallbackHost {
}
