/*
 * Declares only the nested interface Handler, which has no methods.
 */
package unnamed;

public interface ShareRequestHost {
    interface Handler {
    }
}
