/*
 * Tracks work handed to an executor until it ends: post lists a task, then schedules a wrapper,
 * and finish delists it. The list is guarded by its own monitor because posting and finishing may
 * happen on different threads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** Runs tasks one by one on its executor and keeps the ones that have not ended yet. */
public class TaskQueue {
    public static class Task {
        public final Runnable runnable;

        public Task(Runnable runnable) {
            this.runnable = runnable;
        }
    }

    public final Executor executor;
    public final List<Task> tasks = new ArrayList<>();

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    public Task post(Runnable runnable) {
        Task task = new Task(runnable);
        // All access to tasks happens while holding the list's own lock.
        synchronized (tasks) {
            tasks.add(task);
        }
        // The task is listed before it is handed to the executor, so an executor that runs it at
        // once cannot end it before it is in the list.
        executor.execute(new TaskRunnable(this, task));
        return task;
    }

    /** Called when a task has ended, whether it finished or threw. */
    public static void finish(TaskQueue queue, Task task) {
        synchronized (queue.tasks) {
            // Task does not override equals, so this removes that exact instance; the same
            // runnable posted twice gives two entries.
            queue.tasks.remove(task);
        }
    }
}
