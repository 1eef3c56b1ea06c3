/*
 * Runs the final startPreview step of the restartBind chain, after startBind has succeeded, and
 * logs it as a warning-level entry.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Starts the preview once the new binding is up. */
public class StartPreviewContinuation implements SuccessContinuation<Void, Void> {
    public final StopPreviewRunnable runnable;

    public StartPreviewContinuation(StopPreviewRunnable runnable) {
        this.runnable = runnable;
    }

    @NonNull
    @Override
    public Task<Void> then(@NonNull Void ignored) {
        // Logging happens before the step, so the entry appears even when startPreview then fails.
        TaskSource.LOG.log(2, "restartBind", "executing startPreview.");
        // If startPreview fails, its failed task ends the chain and is left as the owner's current
        // task.
        return TaskSource.startPreview(runnable.owner);
    }
}
