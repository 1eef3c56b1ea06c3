/*
 * The two states of the flash.
 */
package unnamed;

/** The flash button's state, kept as its tag. */
public enum FlashState {
    ON, OFF
}
