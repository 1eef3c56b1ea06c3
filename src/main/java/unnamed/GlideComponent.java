package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The image loader's entry: decodes off the main thread and delivers on it.
 */
public class GlideComponent {
    public static final ExecutorService decodeExecutor = Executors.newFixedThreadPool(2);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RequestManager with(Context context) {
        return new RequestManager(context.getApplicationContext());
    }

    public static GlideComponent retrieverFor(Context context) {
        return new GlideComponent();
    }

    public RequestManager requestsFor(Context context) {
        return with(context);
    }
}
