package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {
    public static ExecutorService executor;

    static {
        int cores = Runtime.getRuntime().availableProcessors();
        // SynchronousQueue holds no tasks: 4 cores give 4 core and 9 maximum threads, and a tenth
        // concurrent task runs on the caller's thread.
        executor = new ThreadPoolExecutor(
                cores,
                2 * cores + 1,
                20,
                TimeUnit.SECONDS,
                new SynchronousQueue<>(),
                new ThreadPoolExecutor.CallerRunsPolicy()
        );
    }

    public static void execute(Runnable command) {
        try {
            executor.execute(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
