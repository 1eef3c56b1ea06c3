/*
 * Camera audio setting whose only value is OFF.
 */
package unnamed;

/** The microphone setting of the camera. */
public enum Audio {
    OFF
}
