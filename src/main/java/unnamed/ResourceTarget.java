package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Where a load delivers its resource, on the main thread.
 */
public abstract class ResourceTarget {

    public abstract void onResourceReady(@NonNull Object resource, @Nullable Transition transition);
}
