/*
 * Declares only the Factory type; nothing here stores or caches a built value.
 */
package unnamed;

/**
 * Holds the factory type that builds a value when it is first asked for.
 */
public final class LazyHolder {

    public interface Factory {
        Object get();
    }
}
