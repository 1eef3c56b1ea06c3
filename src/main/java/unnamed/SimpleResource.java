/*
 * getResourceClass reports the wrapped object's runtime class, so a subclass instance reports the
 * subclass. getSize always returns 1 and recycle does nothing, so the wrapped object is never
 * freed here.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Wraps an object the loader does not own: nothing to recycle, size 1.
 */
public class SimpleResource<T> implements Resource<T> {
    public final T data;

    public SimpleResource(@NonNull T data) {
        this.data = data;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Class<T> getResourceClass() {
        return (Class<T>) data.getClass();
    }

    @NonNull
    @Override
    public T get() {
        return data;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
