/*
 * Lets a thread block in get until a load delivers. Both callbacks store the resource, set done
 * and wake waiters under the object's lock, which get also holds while it waits.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A request's target and listener in one, whose get() waits for the resource.
 */
public class RequestFuture<R> extends ResourceTarget implements RequestListener {
    public final int width;
    public final int height;
    public R resource;
    public boolean done;

    public RequestFuture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized void onResourceReady(Object resource) {
        this.resource = (R) resource;
        done = true;
        notifyAll();
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        onResourceReady(resource);
    }

    public synchronized R get() throws InterruptedException {
        // The loop rechecks done after every wakeup, since wait can return without a notify.
        while (!done) {
            wait();
        }
        return resource;
    }
}
