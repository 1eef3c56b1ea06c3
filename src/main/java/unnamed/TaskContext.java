/*
 * Holds the callable that a task chain runs as its next step.
 */
package unnamed;

import java.util.concurrent.Callable;

/** A step that a task chain runs next. */
public class TaskContext {
    public final Callable<?> payload;

    public TaskContext(Callable<?> payload) {
        this.payload = payload;
    }
}
