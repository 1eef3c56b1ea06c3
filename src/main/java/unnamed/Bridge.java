/*
 * Declares Callback, a hook that takes no arguments and returns nothing.
 */
package unnamed;

/**
 * Holds the callback type that a bridge call reports back through.
 */
public final class Bridge {

    public interface Callback {
        void invoke();
    }
}
