package unnamed;

/**
 * Names cached data: equal keys name the same entry.
 */
public interface Key {
}
