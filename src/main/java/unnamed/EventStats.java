/*
 * Counts queued events for one set of ids.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of one key, with the ids they are sent under.
 */
public class EventStats {
    public final AttributionIds attributionIds;
    public final String anonymousId;
    public final List<AppEvent> events = new ArrayList<>();

    public EventStats(AttributionIds attributionIds, String anonymousId) {
        this.attributionIds = attributionIds;
        this.anonymousId = anonymousId;
    }

    /**
     * The two synchronized methods let several threads add while another reads the count.
     */
    public synchronized void addEvent(AppEvent event) {
        events.add(event);
    }

    public synchronized int getCount() {
        return events.size();
    }
}
