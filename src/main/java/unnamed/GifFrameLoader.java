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
    public final PoQ requestManager;
    public final Handler handler;
    public final List<FrameCallback> callbacks;
    public final GfuW7 bitmapPool;
    public final GifDecoder decoder;
    public int width;
    public int height;
    public boolean running;
    public boolean loadPending;
    public boolean startFromFirst;
    public boolean destroyed;
    public zQp<Bitmap> requestBuilder;
    public GifFrameLoader.FrameTarget current;
    public GifFrameLoader.FrameTarget next;
    public Bitmap firstFrame;
    public GifFrameLoader.FrameTarget pendingTarget;
    public int bitmapSize;

    public GifFrameLoader(
            CF6yfYb glideComponent,
            GifDecoder decoder,
            int width, int height,
            G3KBOPl<Bitmap> transformation,
            Bitmap bitmap) {
        GfuW7 bitmapPool = glideComponent.AGAdb;
        PoQ requestManager = CF6yfYb.sjevD(glideComponent.sZhhmF78.getBaseContext());
        zQp<Bitmap> requestBuilder = CF6yfYb.sjevD(glideComponent.sZhhmF78.getBaseContext())
                .Kor6()
                .ryZN(((KzDGWIW) new KzDGWIW()
                        .ryZN(HIebmd.mq8uK)
                        .JIQw1(true)
                        .i9OAeMn(true))
                        .BhDQYYgm(width, height));
        List<FrameCallback> callbacks1 = new ArrayList<>();
        this.callbacks = callbacks1;
        this.requestManager = requestManager;
        // Every frame arrives here as a message, so onFrameReady and the clear requests run on the
        // main thread.
        Handler handler = new Handler(Looper.getMainLooper(), new GifFrameLoader.FrameLoaderCallback());
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
        this.decoder = decoder;
        setFrameTransformation(transformation, bitmap);
    }

    /**
     * Both arguments must be non-null. Width and height come from this bitmap and replace the
     * constructor's values.
     */
    public void setFrameTransformation(G3KBOPl<Bitmap> transformation, Bitmap bitmap) {
        RGZT40wl.ryZN(transformation, "Argument must not be null");
        RGZT40wl.ryZN(bitmap, "Argument must not be null");
        this.firstFrame = bitmap;
        this.requestBuilder = this.requestBuilder.ryZN(
                (
                        new KzDGWIW()
                ).ryZN(transformation, true));
        this.bitmapSize = cFtaXwE.it3(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    /**
     * Nulling the field makes later calls do nothing, so the bitmap goes back to the pool once.
     */
    public final void recycleFirstFrame() {
        if (firstFrame != null) {
            bitmapPool.ryZN(firstFrame);
            firstFrame = null;
        }
    }

    public final void stop() {
        running = false;
    }

    @VisibleForTesting
    public void onFrameReady(GifFrameLoader.FrameTarget frameTarget) {
        // Cleared first so loadNextFrame below can issue the next request.
        loadPending = false;
        if (destroyed) {
            // After destroy the frame is not shown; its load is released through the handler
            // instead.
            handler.obtainMessage(FrameLoaderCallback.MSG_CLEAR, frameTarget).sendToTarget();
            return;
        }
        if (!running) {
            // While stopped, the finished frame is held and replayed by loadNextFrame once running
            // again.
            pendingTarget = frameTarget;
            return;
        }
        // A frame with no bitmap is not shown but still triggers the next load.
        if (frameTarget.resource != null) {
            recycleFirstFrame();
            FrameTarget lastTarget = current;
            current = frameTarget;

            for (int i = callbacks.size() - 1; i >= 0; i--) {
                dX0b drawable = (dX0b) callbacks.get(i);
                // Walk up to the outermost callback that is not itself a drawable
                Drawable.Callback callback;
                for (callback = drawable.getCallback(); callback instanceof Drawable; callback = ((Drawable) callback)
                        .getCallback()) {}
                // With no view at the top of the callback chain, the drawable is not displayed, so
                // it stops.
                if (callback == null) {
                    drawable.stop();
                    drawable.invalidateSelf();
                } else {
                    drawable.invalidateSelf();
                    FrameTarget shownTarget = drawable.niQKh6cq.qHjK.current;
                    // A loop is counted when the shown frame is the last one, for example index 9
                    // of 10 frames. No current frame reads as -1.
                    if ((shownTarget != null ? shownTarget.index : -1) == ((dzoMc) drawable.niQKh6cq.qHjK.decoder).iGP.p73 - 1) {
                        drawable.sULGfX++;
                    }
                    int maxLoopCount = drawable.xt93s;
                    // -1 means loop forever. Otherwise listeners get onAnimationEnd once the count
                    // reaches the limit.
                    if (maxLoopCount != -1 && drawable.sULGfX >= maxLoopCount) {
                        List<Animatable2Compat.AnimationCallback> animationCallbacks = drawable.C4O;
                        if (animationCallbacks != null) {
                            int size = animationCallbacks.size();
                            for (int j = 0; j < size; j++) {
                                drawable.C4O.get(j).onAnimationEnd(drawable);
                            }
                        }
                        drawable.stop();
                    }
                }
            }
            if (lastTarget != null) {
                // The previous frame is released only after current has moved on, so the shown
                // bitmap is never the one being cleared.
                handler.obtainMessage(2, lastTarget).sendToTarget();
            }
        }
        loadNextFrame();
    }

    public final void loadNextFrame() {
        if (!running || loadPending) {
            return;
        }
        // A pointer of -1 makes the advance below land on frame 0.
        if (startFromFirst) {
            RGZT40wl.ryZN(this.pendingTarget == null, "Pending target must be null when starting from the first frame");
            ((dzoMc) decoder).qUwUN = -1;
            startFromFirst = false;
        }
        GifFrameLoader.FrameTarget pendingTarget = this.pendingTarget;
        // A frame held while stopped is shown before any new request is made.
        if (pendingTarget != null) {
            this.pendingTarget = null;
            onFrameReady(pendingTarget);
            return;
        }
        loadPending = true;
        dzoMc gifDecoder = (dzoMc) decoder;
        ntQ header = gifDecoder.iGP;
        int frameCount = header.p73;
        // This waits for the delay of the frame now shown. Before the first frame the pointer is
        // -1 and the delay stays 0.
        int delay = 0;
        if (frameCount > 0) {
            int framePointer = gifDecoder.qUwUN;
            if (framePointer >= 0) {
                delay = framePointer >= 0 && framePointer < frameCount ? header.h3fNkS6Y.get(framePointer).PVE4O : -1;
            }
        }
        long targetTime = SystemClock.uptimeMillis() + (long) delay;
        // Wraps to the start: with 5 frames, pointer 4 gives 0. A frame count of 0 makes the
        // modulo throw ArithmeticException.
        gifDecoder.qUwUN = (gifDecoder.qUwUN + 1) % gifDecoder.iGP.p73;
        next = new GifFrameLoader.FrameTarget(
                handler, gifDecoder.qUwUN,
                targetTime);

        // 挂个signature, 免得requested cache
        RwmHnB signature = new RwmHnB(Math.random());
        zQp<Bitmap> requestBuilder = this.requestBuilder
                .ryZN((KzDGWIW) new KzDGWIW()
                        .YHz6r(signature));
        requestBuilder.A3X = decoder;
        requestBuilder.tAlpWkgy = true;
        requestBuilder.YHz6r(next);
    }

    @VisibleForTesting
    static class FrameTarget extends DAyK0PU {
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
        public void lfDOSv(@Nullable Drawable drawable) {
            this.resource = null;
        }

        @Override
        public void ryZN(
                @NonNull Object o,
                @Nullable niQKh6cq transition) {
            // The message fires at targetTime, so the frame appears only after the previous
            // frame's delay.
            this.resource = (Bitmap) o;
            Message message = this.handler.obtainMessage(1, this);
            this.handler.sendMessageAtTime(message, this.targetTime);
        }
    }

    private class FrameLoaderCallback implements Handler.Callback {
        static final int MSG_DELAY = 1;
        static final int MSG_CLEAR = 2;

        public FrameLoaderCallback() {}

        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_DELAY) {
                GifFrameLoader.FrameTarget frameTarget = (GifFrameLoader.FrameTarget) message.obj;
                onFrameReady(frameTarget);
                return true;
            } else {
                if (message.what == MSG_CLEAR) {
                    GifFrameLoader.FrameTarget frameTarget = (GifFrameLoader.FrameTarget) message.obj;
                    GifFrameLoader.this.requestManager.lfDOSv(frameTarget);
                }
                return false;
            }
        }
    }

    public interface FrameCallback {}
}
