/*
 * Groups app events into per-key statistics objects held in one map, filled either from a batch of
 * persisted events or one event at a time. Every method reads or writes the map while holding the
 * store's lock. Both add paths go through getOrCreateStats, so a key gets stats built from the
 * application context's attribution ids and anonymous device id the first time it is used.
 */
package unnamed;

import android.content.Context;

import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.Set;

public class AppEventStore {
    public final HashMap<EventKey, EventStats>
            statsByKey = new HashMap<>();

    public synchronized void addPersistedEvents(PersistedEvents persistedEvents) {
        // A null batch is ignored.
        if (persistedEvents == null) {
            return;
        }

        for (EventKey key : persistedEvents.getKeys()) {
            EventStats stats = this.getOrCreateStats(key);

            for (AppEvent event : persistedEvents.getEvents(key)) {
                stats.addEvent(event);
            }
        }

    }

    public synchronized void addEvent(EventKey key, AppEvent event) {
        EventStats stats = this.getOrCreateStats(key);
        stats.addEvent(event);
    }

    public synchronized EventStats getStats(EventKey key) {
        return this.statsByKey.get(key);
    }

    public synchronized Set<EventKey> getKeys() {
        // This is the map's own key view, not a copy, so it reflects keys added later.
        return this.statsByKey.keySet();
    }

    public int getEventCount() {
        synchronized (this) {
            int count = 0;
            // Sums the counts over all keys: two keys with 3 and 2 events give 5, and an empty
            // store gives 0.
            for (EventStats stats : this.statsByKey.values()) {
                count += stats.getCount();
            }

            return count;
        }
    }

    public final synchronized EventStats getOrCreateStats(EventKey key) {
        EventStats stats = this.statsByKey.get(key);
        if (stats == null) {
            Context context = FacebookSdk.getApplicationContext();
            stats = new EventStats(AttributionIds.fromContext(context), DeviceIds.getAnonymousId(context));
        }

        // The put also runs when stats already existed, which stores the same object under the
        // same key again.
        this.statsByKey.put(key, stats);
        return stats;
    }
}
