/*
 * Success continuation that ignores the previous result and returns a new task built from the
 * payload of the context given at construction, with the flag set to false.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public class SuccessTaskChain implements SuccessContinuation {

    public final TaskContext source;

    @NonNull
    @Override
    public Task then(@Nullable Object o) throws Exception {
        return TaskSource.create(source.payload, false);
    }

    public SuccessTaskChain(TaskContext source) {
        this.source = source;
    }
}
