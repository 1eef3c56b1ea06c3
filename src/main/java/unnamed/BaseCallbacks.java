package unnamed;

/**
 * A callback type with no methods of its own; DeprecatedCallbacks joins it with the other.
 */
public interface BaseCallbacks {
}
