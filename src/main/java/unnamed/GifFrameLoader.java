/*
 * Animates a GIF by loading its frames one at a time as bitmaps and showing each at its scheduled
 * time. loadNextFrame reads the current frame's delay, advances the decoder and starts a bitmap
 * request into a new FrameTarget. When the bitmap arrives, the target posts itself to a
 * main-thread Handler for its target time, and onFrameReady then swaps it in as current, updates
 * each registered drawable, clears the previous frame and requests the next one. The running,
 * loadPending and pendingTarget fields decide whether a finished frame is shown, parked or
 * released.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.gifdecoder.GifDecoder;

import java.util.ArrayList;
import java.util.List;

// A layer of indirection between gif animation and bitmap resource load.
public class GifFrameLoader {
    public final RequestManager requestManager;
    public final Handler handler;
    public final List<FrameCallback> callbacks;
    public final BitmapPool bitmapPool;
    public final GifDecoder decoder;
    public int width;
    public int height;
    public boolean running;
    /**
     * True while a frame request is in flight, so only one frame is ever being loaded at a time.
     */
    public boolean loadPending;
    /**
     * When set, the next loadNextFrame rewinds the decoder, which requires that no parked frame
     * exists.
     */
    public boolean startFromFirst;
    public boolean destroyed;
    public RequestBuilder<Bitmap> requestBuilder;
    /**
     * Frame currently displayed; it is released only after a newer frame replaces it.
     */
    public GifFrameLoader.FrameTarget current;
    public GifFrameLoader.FrameTarget next;
    public Bitmap firstFrame;
    /**
     * Frame that finished loading while stopped, shown when loading resumes.
     */
    public GifFrameLoader.FrameTarget pendingTarget;
    public int bitmapSize;

    /**
     * Frames skip the disk and memory caches and are sized to the given width and height.
     */
    public GifFrameLoader(
            GlideComponent glideComponent,
            GifDecoder decoder,
            int width, int height,
            Transformation<Bitmap> transformation,
            Bitmap bitmap) {
        BitmapPool bitmapPool = glideComponent.bitmapPool;
        RequestManager requestManager = GlideComponent.with(glideComponent.loaderContext.getBaseContext());
        RequestBuilder<Bitmap> requestBuilder = GlideComponent.with(glideComponent.loaderContext.getBaseContext())
                .asBitmap()
                .apply(new LoadOptions()
                        .diskCacheMode(DiskCacheMode.NONE)
                        .useAnimationPool(true)
                        .skipMemoryCache(true)
                        .override(width, height));
        this.callbacks = new ArrayList<>();
        this.requestManager = requestManager;
        // Runs on the main looper, so frame delivery and clearing happen on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper(), new GifFrameLoader.FrameLoaderCallback());
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
        this.decoder = decoder;
        setFrameTransformation(transformation, bitmap);
    }

    /**
     * Keeps the bitmap as the first frame until a decoded frame replaces it, and takes width,
     * height and byte size from that bitmap.
     */
    public void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap bitmap) {
        Preconditions.checkNotNull(transformation, "Argument must not be null");
        Preconditions.checkNotNull(bitmap, "Argument must not be null");
        this.firstFrame = bitmap;
        this.requestBuilder = this.requestBuilder.apply(
                (
                        new LoadOptions()
                ).transform(transformation));
        this.bitmapSize = bitmap.getAllocationByteCount();
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    public final void recycleFirstFrame() {
        if (firstFrame != null) {
            bitmapPool.put(firstFrame);
            firstFrame = null;
        }
    }

    /**
     * Only clears the flag, so a request already in flight still finishes and is parked in
     * pendingTarget.
     */
    public final void stop() {
        running = false;
    }

    @VisibleForTesting
    public void onFrameReady(GifFrameLoader.FrameTarget frameTarget) {
        // Cleared first so the loadNextFrame call at the end can start another request.
        loadPending = false;
        if (destroyed) {
            handler.obtainMessage(FrameLoaderCallback.MSG_CLEAR, frameTarget).sendToTarget();
            return;
        }
        // The frame is kept rather than dropped, so resuming shows it before anything new is
        // decoded.
        if (!running) {
            pendingTarget = frameTarget;
            return;
        }
        // A target whose load was cleared has no bitmap; it is not shown, but loading still
        // continues.
        if (frameTarget.resource != null) {
            recycleFirstFrame();
            FrameTarget lastTarget = current;
            current = frameTarget;

            for (int i = callbacks.size() - 1; i >= 0; i--) {
                // Every registered callback must be an AnimatedDrawable, or this cast throws.
                AnimatedDrawable drawable = (AnimatedDrawable) callbacks.get(i);
                // Walk up to the outermost callback that is not itself a drawable
                Drawable.Callback callback;
                for (callback = drawable.getCallback(); callback instanceof Drawable; callback = ((Drawable) callback)
                        .getCallback()) {}
                // A drawable whose callback chain ends without a host is stopped instead of
                // counting loops.
                if (callback == null) {
                    drawable.stop();
                    drawable.invalidateSelf();
                } else {
                    drawable.invalidateSelf();
                    FrameTarget shownTarget = drawable.state.frameLoader.current;
                    // A loop is counted when the shown frame is the decoder's last, for example
                    // index 9 of 10 frames.
                    if ((shownTarget != null ? shownTarget.index : -1) == drawable.state.frameLoader.decoder.getFrameCount() - 1) {
                        drawable.loopCount++;
                    }
                    int maxLoopCount = drawable.maxLoopCount;
                    // A maxLoopCount of -1 means no limit. With a limit of 3, the third pass over
                    // the last frame makes loopCount 3, so end callbacks fire and the drawable
                    // stops.
                    if (maxLoopCount != -1 && drawable.loopCount >= maxLoopCount) {
                        List<Animatable2Compat.AnimationCallback> animationCallbacks = drawable.animationCallbacks;
                        if (animationCallbacks != null) {
                            int size = animationCallbacks.size();
                            for (int j = 0; j < size; j++) {
                                drawable.animationCallbacks.get(j).onAnimationEnd(drawable);
                            }
                        }
                        drawable.stop();
                    }
                }
            }
            // The old frame is cleared through the handler only after current points at the new
            // one.
            if (lastTarget != null) {
                handler.obtainMessage(FrameLoaderCallback.MSG_CLEAR, lastTarget).sendToTarget();
            }
        }
        loadNextFrame();
    }

    public final void loadNextFrame() {
        if (!running || loadPending) {
            return;
        }
        if (startFromFirst) {
            Preconditions.checkArgument(this.pendingTarget == null, "Pending target must be null when starting from the first frame");
            decoder.resetFrameIndex();
            startFromFirst = false;
        }
        GifFrameLoader.FrameTarget pendingTarget = this.pendingTarget;
        if (pendingTarget != null) {
            this.pendingTarget = null;
            onFrameReady(pendingTarget);
            return;
        }
        loadPending = true;
        GifDecoder gifDecoder = decoder;
        int frameCount = gifDecoder.getFrameCount();
        // Delay falls back to 0 when there are no frames or the index is negative, and to -1 when
        // the index is past the end.
        int delay = 0;
        if (frameCount > 0) {
            int framePointer = gifDecoder.getCurrentFrameIndex();
            if (framePointer >= 0) {
                delay = framePointer >= 0 && framePointer < frameCount ? gifDecoder.getDelay(framePointer) : -1;
            }
        }
        // For example, a 100 ms delay at uptime 5000 schedules the next frame for 5100.
        long targetTime = SystemClock.uptimeMillis() + (long) delay;
        // Advancing after reading the delay means the new frame appears once the current frame's
        // delay has passed.
        gifDecoder.advance();
        next = new GifFrameLoader.FrameTarget(
                handler, gifDecoder.getCurrentFrameIndex(),
                targetTime);

        // 挂个signature, 免得requested cache
        ObjectKey signature = new ObjectKey(Math.random());
        RequestBuilder<Bitmap> requestBuilder = this.requestBuilder
                .apply(new LoadOptions()
                        .signature(signature));
        // The decoder itself is the request model, so it produces the bitmap for its current
        // frame.
        requestBuilder.model = decoder;
        requestBuilder.modelSet = true;
        requestBuilder.into(next);
    }

    @VisibleForTesting
    static class FrameTarget extends ResourceTarget {
        public final Handler handler;
        public final int index;
        public final long targetTime;
        public Bitmap resource;

        public FrameTarget(Handler handler, int index, long targetTime) {
            this.handler = handler;
            this.index = index;
            this.targetTime = targetTime;
        }

        @Override
        public void onLoadCleared(@Nullable Drawable drawable) {
            // A null bitmap makes onFrameReady skip displaying this target.
            this.resource = null;
        }

        @Override
        public void onResourceReady(
                @NonNull Object o,
                @Nullable Transition transition) {
            this.resource = (Bitmap) o;
            // If the target time has already passed, the message is handled as soon as the main
            // looper is free.
            Message message = this.handler.obtainMessage(FrameLoaderCallback.MSG_DELAY, this);
            this.handler.sendMessageAtTime(message, this.targetTime);
        }
    }

    private class FrameLoaderCallback implements Handler.Callback {
        static final int MSG_DELAY = 1;
        static final int MSG_CLEAR = 2;

        public FrameLoaderCallback() {}

        /**
         * Returning false for clear messages lets the Handler's own handleMessage see them too.
         */
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_DELAY) {
                GifFrameLoader.FrameTarget frameTarget = (GifFrameLoader.FrameTarget) message.obj;
                onFrameReady(frameTarget);
                return true;
            } else {
                if (message.what == MSG_CLEAR) {
                    GifFrameLoader.FrameTarget frameTarget = (GifFrameLoader.FrameTarget) message.obj;
                    GifFrameLoader.this.requestManager.clear(frameTarget);
                }
                return false;
            }
        }
    }

    /**
     * Empty marker type; onFrameReady casts each registered entry to AnimatedDrawable.
     */
    public interface FrameCallback {}
}
