/*
 * Makes a key whose equality and hash both come from the wrapped object, so new ObjectKey("a")
 * equals another new ObjectKey("a"); the object must not be null.
 */
package unnamed;

/**
 * A key made of one object: keys of equal objects are equal.
 */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey && object.equals(((ObjectKey) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
