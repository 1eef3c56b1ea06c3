/*
 * Groups stored app events by key; getKeys returns the map's live key view, and getEvents returns
 * null for an unknown key.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class PersistedEvents {
    public final HashMap<EventKey, List<AppEvent>> events = new HashMap<>();

    public Set<EventKey> getKeys() {
        return events.keySet();
    }

    public List<AppEvent> getEvents(EventKey key) {
        return events.get(key);
    }
}
