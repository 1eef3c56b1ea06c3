/*
 * Implements ImageTarget with empty load and lifecycle callbacks. Its only state is the
 * LoadRequest it stores and hands back, so subclasses override just the callbacks they need.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

@Deprecated
public abstract class BaseTarget<Z> implements ImageTarget<Z> {

    /**
     * setRequest writes this field and getRequest reads it; null means no request is attached.
     */
    public LoadRequest request;

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    @Nullable
    @Override
    public LoadRequest getRequest() {
        return request;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void setRequest(@Nullable LoadRequest request) {
        this.request = request;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
