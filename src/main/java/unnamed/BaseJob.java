/*
 * Base Job whose onRunJob returns SUCCESS at once, so subclasses inherit a run that does no work.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;

/**
 * A Job whose run has no work of its own and reports success, so the
 * scheduler keeps a periodic booking going.
 */
public abstract class BaseJob extends Job {

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        return Result.SUCCESS;
    }
}
