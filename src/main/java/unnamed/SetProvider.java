/*
 * provide is marked non-null, so callers need no null check.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * Gives the request managers that belong to a place in the app.
 */
public interface SetProvider {

    @NonNull
    Set<RequestManager> provide();
}
