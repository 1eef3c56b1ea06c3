/*
 * Each instance gets a fresh random UUID when it is created.
 */
package unnamed;

import java.util.UUID;

/**
 * A call to another app's screen, told apart by its id.
 */
public class PendingActivityCall {
    public final UUID callId = UUID.randomUUID();
}
