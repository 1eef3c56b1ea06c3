/*
 * Nests a Callback type that declares no methods.
 */
package unnamed;

public interface EventDispatcher {
    interface Callback {
    }
}
