/*
 * Runs the startBind step of the restartBind chain; it is handed to the chain as a success
 * continuation, after the stopBind step.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Binds again once the old binding has stopped. */
public class StartBindContinuation implements SuccessContinuation<Void, Void> {
    public final StopPreviewRunnable runnable;

    public StartBindContinuation(StopPreviewRunnable runnable) {
        this.runnable = runnable;
    }

    @NonNull
    @Override
    public Task<Void> then(@NonNull Void ignored) {
        TaskSource.LOG.log(2, "restartBind", "executing startBind.");
        // The task returned here also becomes the owner's current task, and the chain's next step
        // waits on it.
        return TaskSource.startBind(runnable.owner);
    }
}
