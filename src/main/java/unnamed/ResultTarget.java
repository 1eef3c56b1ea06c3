package unnamed;

/**
 * Where a load delivers its result of type R.
 */
public interface ResultTarget<R> {
}
