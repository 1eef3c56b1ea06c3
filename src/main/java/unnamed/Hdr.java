/*
 * Lists the camera HDR setting; ON is its only constant.
 */
package unnamed;

/** The camera's HDR setting. */
public enum Hdr {
    ON
}
