/*
 * Runnable that attaches a TaskContinuation as a success continuation to the source's task, run on
 * the executor of the source's worker handler.
 */
package unnamed;

public class SuccessTaskRunnable implements Runnable {
    public final TaskSource source;

    public SuccessTaskRunnable(TaskSource source) {
        this.source = source;
    }

    @Override
    public void run() {
        TaskSource.getTask(source).onSuccessTask(source.workerHandler.executor, new TaskContinuation(this));
    }

}
