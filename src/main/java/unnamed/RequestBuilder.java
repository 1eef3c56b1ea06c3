/*
 * Builds and runs one image load. load sets the model, apply merges options and addListener
 * collects listeners. into then sizes the request and decodes and transforms on
 * GlideComponent.decodeExecutor. It hands the bitmap to the listeners and then the target on a
 * callback executor, which by default posts to the main handler. The source is chosen by the
 * model's type: a GifDecoder frame, an asset URI, a content URI, or else a file path.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * One load: a model (a file path or a URI), options, and the target it is delivered to.
 */
public class RequestBuilder<T> {
    public final RequestManager requestManager;
    public Object model;
    public boolean modelSet;
    public LoadOptions options = new LoadOptions();
    /**
     * The callback executor reads this list after decoding finishes, not when into is called.
     */
    public final List<RequestListener> listeners = new ArrayList<>();

    public RequestBuilder(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        this.modelSet = true;
        return this;
    }

    public RequestBuilder<T> addListener(RequestListener listener) {
        listeners.add(listener);
        return this;
    }

    // Options add up: what later options set replaces what earlier ones set.
    public RequestBuilder<T> apply(LoadOptions options) {
        this.options = this.options.merge(options);
        return this;
    }

    /**
     * Loads at the override size, else at the view's laid-out size, its layout params or the
     * screen's. The view keeps its latest load as its tag and shows only that load's bitmap.
     */
    public void into(final ImageView view) {
        // A missing override in either dimension replaces both with sizes taken from the view. For
        // each dimension the laid-out size wins, then a positive layout-params size (MATCH_PARENT
        // and WRAP_CONTENT are negative and skipped), then the screen's. For example, an unlaid
        // view with params 300 by WRAP_CONTENT loads at 300 by the screen height.
        if (options.overrideWidth <= 0 || options.overrideHeight <= 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            apply(new LoadOptions().override(view.getWidth() > 0 ? view.getWidth()
                            : params != null && params.width > 0 ? params.width : AppUtils.getScreenWidth(),
                    view.getHeight() > 0 ? view.getHeight()
                            : params != null && params.height > 0 ? params.height : AppUtils.getScreenHeight()));
        }
        // Comparing the view's tag with this target drops results of earlier loads once a newer
        // load has replaced the tag.
        ResourceTarget target = new ResourceTarget() {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                if (view.getTag() == this) {
                    view.setImageBitmap((Bitmap) resource);
                }
            }
        };
        // The tag is set before the load starts, so even a fast result finds it in place.
        view.setTag(target);
        into(target);
    }

    public <Y extends ResourceTarget> Y into(final Y target) {
        // Uses this builder as the request and posts results through the main handler.
        return into(target, null, this, GlideComponent.mainHandler::post);
    }

    /**
     * Decodes with the given request's model and options; the listeners, then the target, get the
     * result on the callback executor.
     */
    public <Y extends ResourceTarget> Y into(final Y target, final RequestListener listener,
                                             final RequestBuilder<?> request, final Executor callbackExecutor) {
        // Skipping an object that is also the target, such as a RequestFuture, keeps it from being
        // told twice.
        if (listener != null && listener != target) {
            addListener(listener);
        }
        GlideComponent.decodeExecutor.execute(() -> {
            // The model and options come from request, while the listeners come from this builder.
            final Bitmap bitmap = request.transform(request.decode());
            // A null bitmap from a failed decode reaches neither the listeners nor the target.
            if (bitmap != null) {
                callbackExecutor.execute(() -> {
                    for (RequestListener each : listeners) {
                        each.onResourceReady(bitmap);
                    }
                    target.onResourceReady(bitmap, null);
                });
            }
        });
        return target;
    }

    /**
     * Decodes the model, sampled down by powers of two while it stays at least the override size.
     * A GIF decoder as the model gives its next frame.
     */
    public Bitmap decode() {
        if (model instanceof GifDecoder) {
            return ((GifDecoder) model).getNextFrame();
        }
        try {
            // The first pass reads only the image size, without allocating pixels.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            decodeStream(bounds);
            BitmapFactory.Options sampled = new BitmapFactory.Options();
            sampled.inSampleSize = 1;
            if (options.overrideWidth > 0 && options.overrideHeight > 0) {
                // Doubles the sample size while the next halving still covers the override size.
                // For 4000 by 3000 with override 1000 by 700, it accepts 2 and 4 and stops before
                // 8 (500 < 1000), decoding at 1000 by 750.
                while (bounds.outWidth / (sampled.inSampleSize * 2) >= options.overrideWidth
                        && bounds.outHeight / (sampled.inSampleSize * 2) >= options.overrideHeight) {
                    sampled.inSampleSize *= 2;
                }
            }
            return decodeStream(sampled);
        } catch (Exception e) {
            // Any failure is printed and gives null, which into treats as nothing to deliver.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs the options' transformation, at the override size, on a decoded bitmap.
     */
    public Bitmap transform(Bitmap bitmap) {
        if (bitmap == null || options.transformation == null) {
            return bitmap;
        }
        // The wrapper carries the bitmap pool, so recycle can return the bitmap to it.
        BitmapResource decoded = new BitmapResource(bitmap,
                GlideComponent.get(requestManager.context).bitmapPool);
        // Without an override, the transformation is asked for the bitmap's own size.
        Resource<Bitmap> transformed = options.transformation.transform(requestManager.context, decoded,
                options.overrideWidth > 0 ? options.overrideWidth : bitmap.getWidth(),
                options.overrideHeight > 0 ? options.overrideHeight : bitmap.getHeight());
        // The decoded bitmap goes back to the pool unless the transformation gave it back.
        if (transformed.get() != bitmap) {
            decoded.recycle();
        }
        return transformed.get();
    }

    public Bitmap decodeStream(BitmapFactory.Options decodeOptions) throws Exception {
        // String.valueOf keeps a null path from throwing here. An asset URI opens its path after
        // ASSET_PATH from the app's assets.
        if (model instanceof Uri && String.valueOf(((Uri) model).getPath()).startsWith(AppUtils.ASSET_PATH)) {
            try (InputStream in = requestManager.context.getAssets().open(((Uri) model).getPath().substring(AppUtils.ASSET_PATH.length()))) {
                return BitmapFactory.decodeStream(in, null, decodeOptions);
            }
        }
        // Other URIs go through the content resolver. Each decode pass opens the source again,
        // because a stream is read only once.
        if (model instanceof Uri) {
            try (InputStream in = requestManager.context.getContentResolver().openInputStream((Uri) model)) {
                return BitmapFactory.decodeStream(in, null, decodeOptions);
            }
        }
        // Any other model is read as a file path from its string form.
        return BitmapFactory.decodeFile(String.valueOf(model), decodeOptions);
    }
}
