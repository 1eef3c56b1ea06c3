package unnamed;

/**
 * A getter/setter pair; the typed accessors (FloatAccessor) declare the methods.
 */
public interface ValueAccessor {
}
