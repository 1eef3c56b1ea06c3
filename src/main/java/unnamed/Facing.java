/*
 * The camera's two facings.
 */
package unnamed;

/** Which camera the view uses. */
public enum Facing {
    BACK, FRONT
}
