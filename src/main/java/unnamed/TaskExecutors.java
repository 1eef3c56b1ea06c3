/*
 * A shared executor with no threads of its own.
 */
package unnamed;

import java.util.concurrent.Executor;

public class TaskExecutors {
    /**
     * Runs each task on the calling thread.
     */
    public static final Executor DIRECT = Runnable::run;
}
