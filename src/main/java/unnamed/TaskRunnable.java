/*
 * Runs one queued task and, through finally, reports it finished to its queue even when the task
 * throws.
 */
package unnamed;

public class TaskRunnable implements Runnable {
    public final TaskQueue owner;

    public final TaskQueue.Task task;

    @Override
    public void run() {
        try {
            task.runnable.run();
        } finally {
            TaskQueue.finish(owner, task);
        }
    }

    public TaskRunnable(TaskQueue owner, TaskQueue.Task task) {
        this.owner = owner;
        this.task = task;
    }
}
