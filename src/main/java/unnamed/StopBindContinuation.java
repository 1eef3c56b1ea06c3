/*
 * Runs the stopBind step of the restartBind chain after stopPreview. It is the only step attached
 * as a plain continuation, so it runs on either outcome of the step before.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Stops the binding after the preview has stopped, whether or not that succeeded. */
public class StopBindContinuation implements Continuation<Void, Task<Void>> {
    public final StopPreviewRunnable runnable;

    public StopBindContinuation(StopPreviewRunnable runnable) {
        this.runnable = runnable;
    }

    @NonNull
    @Override
    public Task<Void> then(@NonNull Task<Void> previous) {
        TaskSource.LOG.log(2, "restartBind", "executing stopBind.");
        // false means a stopBind failure becomes a failed task, and the success continuations for
        // startBind and startPreview after it are then skipped.
        return TaskSource.stopBind(runnable.owner, false);
    }
}
