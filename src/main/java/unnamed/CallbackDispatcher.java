/*
 * Final class that only encloses the Callback type.
 */
package unnamed;

/**
 * Holds the callback type it dispatches; the type declares no methods.
 */
public final class CallbackDispatcher {

    public interface Callback {
    }
}
