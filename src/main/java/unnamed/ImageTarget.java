/*
 * Contract for the object a load delivers to. Placeholder and error drawables, which may be null,
 * arrive through the onLoad callbacks. The current LoadRequest is stored with setRequest and read
 * with getRequest. onStart, onStop and onDestroy mirror the host's lifecycle.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * Where a load reports its progress; it also holds the load's request and follows the host's
 * lifecycle.
 */
public interface ImageTarget<Z> {

    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    @Nullable
    LoadRequest getRequest();

    void onLoadCleared(@Nullable Drawable placeholder);

    void setRequest(@Nullable LoadRequest request);

    void onStart();

    void onStop();

    void onDestroy();
}
