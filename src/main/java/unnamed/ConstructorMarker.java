package unnamed;

/**
 * Marks a constructor that only a builder calls.
 */
public final class ConstructorMarker {
}
