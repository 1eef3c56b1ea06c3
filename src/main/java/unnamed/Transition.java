package unnamed;

/**
 * How a delivered resource is brought on screen; null means it is shown at once.
 */
public interface Transition {
}
