/*
 * get and getResourceClass are marked non-null; getSize and recycle let the holder account for and
 * release it.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * A loaded object with its size in bytes; recycle hands it back when it is no longer shown.
 */
public interface Resource<Z> {

    @NonNull
    Class<Z> getResourceClass();

    @NonNull
    Z get();

    int getSize();

    void recycle();
}
