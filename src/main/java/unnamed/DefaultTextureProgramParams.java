package unnamed;

/**
 * Adds nothing to Panel. It only gives it a concrete, final type.
 */
public final class DefaultPanel extends Panel {
}
