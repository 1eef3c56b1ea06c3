/*
 * Two keys are equal exactly when their application ids are equal.
 */
package unnamed;

import java.util.Objects;

/**
 * The app an event belongs to; keys of one app are equal.
 */
public class EventKey {
    public final String applicationId;

    public EventKey(String applicationId) {
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals also makes two keys with null ids equal, and hashCode agrees with that.
        return o instanceof EventKey && Objects.equals(applicationId, ((EventKey) o).applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(applicationId);
    }
}
