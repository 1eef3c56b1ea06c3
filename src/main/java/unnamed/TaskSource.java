/*
 * Wraps each preview step of a camera engine as a Play Services Task. run calls the subclass's
 * step synchronously through create, turns the outcome into an already finished task, and stores
 * that task in the shared task field that getTask returns. The four entry points differ only in
 * the step name and in whether failures are swallowed: the stop steps let the caller choose, and
 * the start steps always report failures. Continuation classes chain them so each step runs only
 * after the previous one ends.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/**
 * The camera engine's preview steps as Play Services tasks. A device engine does each step in
 * {@link #step}; the chains run them on the worker queue's executor. The last step's task is the
 * engine's current task.
 */
public abstract class TaskSource {
    /** Writes to logcat; levels 0 verbose, 1 info, 2 warning, 3 error. */
    public static class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void log(int level, String... parts) {
            // level indexes the four priorities directly; a level outside 0..3 throws an
            // ArrayIndexOutOfBoundsException. The parts are joined with single spaces.
            Log.println(new int[]{Log.VERBOSE, Log.INFO, Log.WARN, Log.ERROR}[level], tag, TextUtils.join(" ", parts));
        }
    }

    public static final Logger LOG = new Logger("TaskSource");

    public final TaskQueue workerHandler;
    /**
     * Starts as an already succeeded task, so a chain that waits on getTask before any step has
     * run goes ahead at once.
     */
    public Task<Void> task = Tasks.forResult(null);

    public TaskSource(TaskQueue workerHandler) {
        this.workerHandler = workerHandler;
    }

    /** Does one step on the device: "stopPreview", "stopBind", "startBind" or "startPreview". */
    public abstract void step(String name) throws Exception;

    public static Task<Void> stopPreview(TaskSource source, boolean swallowExceptions) {
        // With swallowExceptions true, a stopPreview that throws still yields a succeeded task,
        // and the chain goes on to stopBind.
        return run(source, "stopPreview", swallowExceptions);
    }

    public static Task<Void> stopBind(TaskSource source, boolean swallowExceptions) {
        return run(source, "stopBind", swallowExceptions);
    }

    public static Task<Void> startBind(TaskSource source) {
        return run(source, "startBind", false);
    }

    public static Task<Void> startPreview(TaskSource source) {
        return run(source, "startPreview", false);
    }

    public static Task<Void> getTask(TaskSource source) {
        return source.task;
    }

    /** Runs the payload now: a task that succeeded, or failed with its exception unless swallowed. */
    public static Task<Void> create(Callable<?> payload, boolean swallowExceptions) {
        try {
            // The payload runs synchronously on the calling thread, so the returned task is always
            // already complete.
            payload.call();
            return Tasks.forResult(null);
        } catch (Exception e) {
            // A swallowed failure is indistinguishable from success downstream; the exception is
            // discarded.
            return swallowExceptions ? Tasks.forResult(null) : Tasks.forException(e);
        }
    }

    static Task<Void> run(TaskSource source, String name, boolean swallowExceptions) {
        // Every step overwrites source.task, so getTask returns whichever step ran last, whether
        // it succeeded or failed.
        return source.task = create(() -> {
            source.step(name);
            return null;
        }, swallowExceptions);
    }
}
