/*
 * Subclasses must implement onResourceReady. onLoadCleared does nothing unless overridden, so
 * RequestManager.clear has no effect on a target that keeps the default.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Where a load delivers its resource, on the main thread.
 */
public abstract class ResourceTarget {

    public abstract void onResourceReady(@NonNull Object resource, @Nullable Transition transition);

    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
