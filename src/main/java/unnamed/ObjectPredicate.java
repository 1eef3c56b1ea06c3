package unnamed;

import androidx.annotation.Nullable;

/**
 * Tests a nullable object.
 */
public interface ObjectPredicate {

    /**
     * Implementations must accept null, since the argument may be null.
     */
    boolean test(@Nullable Object obj);
}
