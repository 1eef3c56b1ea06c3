/*
 * Starts the preview on the runnable's source after the step it is attached to has succeeded.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Starts the preview once the engine's current step has succeeded. */
public class TaskContinuation implements SuccessContinuation<Void, Void> {
    public final SuccessTaskRunnable runnable;

    public TaskContinuation(SuccessTaskRunnable runnable) {
        this.runnable = runnable;
    }

    @NonNull
    @Override
    public Task<Void> then(Void ignored) {
        // A failed earlier step skips this continuation entirely; otherwise the task returned here
        // becomes the source's current task.
        return TaskSource.startPreview(runnable.source);
    }
}
