/*
 * Turns the pending entries into records tied to an activity.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the pending settings to the resumed screen: each is recorded with the screen's name,
 * then the pending list is emptied.
 */
public class EventProcessor {
    /**
     * One shared list for every call; entries are never removed from it.
     */
    public static final List<String> processed = new ArrayList<>();

    /**
     * Synchronized on the class, so concurrent calls neither mix their records nor clear entries
     * another call has not read yet.
     */
    public static synchronized void process(Activity activity) {
        for (String hash : SessionStore.pending()) {
            // For example, a pending entry abc seen from MainActivity becomes MainActivity:abc.
            processed.add(activity.getLocalClassName() + ":" + hash);
        }
        SessionStore.clear();
    }
}
