/*
 * A queue that any thread may post work into and one thread drains on demand.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Keeps posted work until dispatchPending runs it, in order, on the calling thread.
 */
public final class SyncDispatcher {

    public final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();

    public static void dispatchPending(SyncDispatcher dispatcher) {
        Runnable work;
        // poll removes each item before running it, and work posted while draining is also run in
        // this same call.
        while ((work = dispatcher.pending.poll()) != null) {
            work.run();
        }
    }
}
