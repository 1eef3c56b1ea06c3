/*
 * Restarts binding by chaining four steps on the owner's worker executor: stop preview, stop bind,
 * start bind, start preview. Stop bind runs whatever the stop-preview outcome. Start bind and
 * start preview each run only if the step before succeeded.
 */
package unnamed;

public class StopPreviewRunnable implements Runnable {

    public final TaskSource owner;

    public StopPreviewRunnable(TaskSource owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        TaskSource.LOG.log(2, "restartBind", "executing stopPreview.");
        TaskSource.stopPreview(this.owner, false)
                .continueWithTask(this.owner.workerHandler.executor, new StopBindContinuation(this))
                .onSuccessTask(this.owner.workerHandler.executor, new StartBindContinuation(this))
                .onSuccessTask(this.owner.workerHandler.executor, new StartPreviewContinuation(this));
    }
}
