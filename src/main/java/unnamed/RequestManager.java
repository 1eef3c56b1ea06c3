/*
 * Keeps the context that its builders use for assets, the content resolver and the bitmap pool.
 * newRequest and asBitmap both return a fresh builder and differ only in type parameter. clear
 * passes a null placeholder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Object> newRequest() {
        return new RequestBuilder<>(this);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(this);
    }

    /**
     * Tells the target its load is cleared, so it lets go of the resource.
     */
    public void clear(ResourceTarget target) {
        target.onLoadCleared(null);
    }
}
