/*
 * Immutable pair of an event name and its parameter bundle.
 */
package unnamed;

import android.os.Bundle;

public class AppEvent {
    public final String name;
    public final Bundle parameters;

    public AppEvent(String name, Bundle parameters) {
        this.name = name;
        this.parameters = parameters;
    }
}
