/*
 * Holds one request's key, fixed at construction.
 */
package unnamed;

public class RequestEntry {
    public final String key;

    public RequestEntry(String key) {
        this.key = key;
    }
}
