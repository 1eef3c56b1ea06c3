/*
 * Drawable that paints whatever frame a shared GifFrameLoader holds. Several drawables can
 * register on one loader through its callbacks list, and the loader keeps running while at least
 * one is registered. start registers this drawable and triggers the first frame load only if the
 * loader is idle; stop unregisters it and halts the loader when it was the last. Intrinsic size
 * comes from the loader, and maxLoopCount is read from the decoder once, at construction.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.gifdecoder.GifDecoder;

import java.util.List;

/**
 * Shows the frame loader's current frame, or its first frame until one arrives. Start sets the
 * loader going; the loader counts the loops and stops this drawable after the GIF's iterations.
 */
public class AnimatedDrawable extends Drawable implements Animatable, GifFrameLoader.FrameCallback {
    public final State state;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public boolean isRunning;
    public int loopCount;
    // -1 plays forever.
    public int maxLoopCount;
    public List<Animatable2Compat.AnimationCallback> animationCallbacks;

    public AnimatedDrawable(GifFrameLoader frameLoader) {
        this.state = new State(frameLoader);
        int iterations = frameLoader.decoder.getTotalIterationCount();
        // Maps the decoder's forever value to -1; any other count, such as 3, is kept as it is.
        this.maxLoopCount = iterations == GifDecoder.TOTAL_ITERATION_COUNT_FOREVER ? -1 : iterations;
    }

    public Bitmap getFirstFrame() {
        return state.frameLoader.firstFrame;
    }

    @Override
    public void start() {
        isRunning = true;
        // Each start begins a fresh loop count.
        loopCount = 0;
        GifFrameLoader loader = state.frameLoader;
        // The contains check keeps repeated starts from registering this drawable more than once.
        if (!loader.callbacks.contains(this)) {
            loader.callbacks.add(this);
        }
        // Only the drawable that finds the loader idle calls loadNextFrame; later ones join frames
        // already being loaded.
        if (!loader.running) {
            loader.running = true;
            loader.loadNextFrame();
        }
    }

    /**
     * The loader stops when no drawable shows it any more.
     */
    @Override
    public void stop() {
        isRunning = false;
        GifFrameLoader loader = state.frameLoader;
        loader.callbacks.remove(this);
        if (loader.callbacks.isEmpty()) {
            loader.stop();
        }
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        GifFrameLoader loader = state.frameLoader;
        // Until the first decoded frame arrives, current is null, so the first frame is drawn
        // instead.
        Bitmap frame = loader.current != null ? loader.current.resource : loader.firstFrame;
        if (frame != null) {
            // The frame is scaled into the drawable's bounds; when both are null nothing is drawn.
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return state.frameLoader.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return state.frameLoader.height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    /**
     * Wraps the loader, the one piece of state this drawable shares.
     */
    public static final class State {
        public final GifFrameLoader frameLoader;

        public State(GifFrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
