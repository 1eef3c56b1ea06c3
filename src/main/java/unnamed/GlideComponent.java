/*
 * Shared entry point of the image loader. It holds static executors and a main-thread Handler, a
 * lazily made singleton with a LoaderContext and a BitmapPool built with 8,388,608, and factories
 * for RequestManager. Every path turns the given context into its application context first.
 */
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
    /**
     * The fixed pool runs at most two tasks at once, and further tasks wait in its queue.
     */
    public static final ExecutorService decodeExecutor = Executors.newFixedThreadPool(2);
    /**
     * The Handler is built on the main looper, so anything posted through it runs on the main
     * thread, whichever thread posts it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RequestManager with(Context context) {
        // Each call makes a new RequestManager. Passing the application context keeps the manager
        // from holding an activity.
        return new RequestManager(context.getApplicationContext());
    }

    public static GlideComponent instance;
    public final LoaderContext loaderContext;
    public final BitmapPool bitmapPool = new BitmapPool(8 * 1024 * 1024);

    public GlideComponent(Context context) {
        this.loaderContext = new LoaderContext(context);
    }

    /**
     * The one component of the app, made on first use.
     */
    public static synchronized GlideComponent get(Context context) {
        // The method is synchronized so that two threads cannot both build the instance. The
        // context passed on later calls is ignored.
        if (instance == null) {
            instance = new GlideComponent(context.getApplicationContext());
        }
        return instance;
    }

    public static GlideComponent retrieverFor(Context context) {
        return get(context);
    }

    public RequestManager requestsFor(Context context) {
        // Delegates to the static factory, so this component's own state plays no part.
        return with(context);
    }
}
