/*
 * Tests for the image loading stack, from single helpers up to whole loads. View loads are checked
 * for downsampling and for keeping only the latest request. Pools and array adapters are checked
 * for sizes. The encoder registry, cache strategy and null disk cache are checked for their rules.
 * MultiSourceFetcher is driven through stub fetchers and a stub disk cache, and a hand-built GIF
 * checks frame order, timing and the loop count. idleUntil lets background decodes post to the
 * main looper.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.swecamet.sweet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LoaderInternalsTest {
    final Context context = RuntimeEnvironment.getApplication();

    // Scales a bitmap to the out size.
    static final Transformation<Bitmap> SCALE = new Transformation<Bitmap>() {
        @NonNull
        @Override
        public Resource<Bitmap> transform(@NonNull Context c, @NonNull Resource<Bitmap> r, int w, int h) {
            return new BitmapResource(Bitmap.createScaledBitmap(r.get(), w, h, false), GlideComponent.get(c).bitmapPool);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        }
    };

    // A 1x1 GIF: red, green, blue frames of 20, 30 and 40 ms; the loop count 1 plays it twice.
    static byte[] gif() {
        // Built as one byte stream: a header, the fixed prefix and extension bytes, then three
        // frame blocks from the loop that differ only in the byte computed as 2 + i and their
        // entry from pixels, and a closing byte.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("GIF89a".getBytes());
        out.writeBytes(new byte[]{1, 0, 1, 0, (byte) 0x91, 0, 0,
                (byte) 255, 0, 0, 0, (byte) 255, 0, 0, 0, (byte) 255, 0, 0, 0, 0x21, (byte) 0xFF, 11});
        out.writeBytes("NETSCAPE2.0".getBytes());
        out.writeBytes(new byte[]{3, 1, 1, 0, 0});
        byte[] pixels = {0x44, 0x4C, 0x54};
        for (int i = 0; i < 3; i++) {
            out.writeBytes(new byte[]{0x21, (byte) 0xF9, 4, 0, (byte) (2 + i), 0, 0, 0,
                    0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, pixels[i], 1, 0});
        }
        out.write(0x3B);
        return out.toByteArray();
    }

    /**
     * Each call decodes a fresh GIF with its own decoder, so the loaders in different tests share
     * no frame state. The 1x1 bitmap given as the first frame is what the transformation test
     * later expects to see returned to the pool.
     */
    GifFrameLoader frameLoader() {
        StandardGifDecoder decoder = new StandardGifDecoder(GlideComponent.get(context).bitmapPool);
        decoder.read(gif());
        return new GifFrameLoader(GlideComponent.get(context), decoder, 1, 1, SCALE,
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    }

    /**
     * A 2000x1500 PNG, rewritten on each call, large enough that a view-sized load must come back
     * downsampled.
     */
    String largeImage() throws IOException {
        File file = new File(context.getCacheDir(), "large.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    // Decodes run off the main thread; their results show when the main looper runs them.
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 10 seconds, so a load that never lands shows up as a failed assertion or
        // a null drawable afterwards.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void viewLoadIsSampledDownToTheViewSize() throws Exception {
        // The album item layout gives the cover a fixed layout width. The bitmap shown must be at
        // least that size on both sides but smaller than the 2000x1500 source.
        ImageView cover = LayoutInflater.from(context).inflate(R.layout.item_select_album_items_zgg_uum, null)
                .findViewById(R.id.iv_album_cover_zgg_uum);
        GlideComponent.with(context).asBitmap().load(largeImage()).into(cover);
        idleUntil(() -> cover.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        int size = cover.getLayoutParams().width;
        assertTrue(shown.getWidth() >= size && shown.getHeight() >= size);
        assertTrue(shown.getWidth() < 2000 && shown.getHeight() < 1500);
    }

    @Test
    public void viewKeepsItsLatestLoadWhenAnOlderOneLandsLater() throws Exception {
        String path = largeImage();
        CountDownLatch secondShown = new CountDownLatch(1);
        // Holds the first load in its transform until the latch opens, so the first result is sure
        // to land after the second.
        Transformation<Bitmap> slow = new Transformation<Bitmap>() {
            @NonNull
            @Override
            public Resource<Bitmap> transform(@NonNull Context c, @NonNull Resource<Bitmap> r, int w, int h) {
                try {
                    secondShown.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return r;
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest digest) {
            }
        };
        ImageView view = new ImageView(context);
        List<Object> first = new ArrayList<>();
        GlideComponent.with(context).asBitmap().load(path).apply(new LoadOptions().transform(slow))
                .addListener(first::add).into(view);
        // The second load into the same view replaces the first request. After the latch opens and
        // the first listener fires, the view still shows the second drawable, so a stale result is
        // not displayed.
        GlideComponent.with(context).asBitmap().load(path).into(view);
        idleUntil(() -> view.getDrawable() != null);
        Drawable second = view.getDrawable();
        secondShown.countDown();
        idleUntil(() -> !first.isEmpty());
        assertSame(second, view.getDrawable());
    }

    @Test
    public void arrayAdaptersMakeAndMeasureArrays() {
        ByteArrayAdapter bytes = new ByteArrayAdapter();
        // An array of 10 bytes has length 10 at 1 byte each. 256 ints at 4 bytes each give 1024
        // bytes.
        assertEquals(10, bytes.getArrayLength(bytes.newArray(10)));
        assertEquals(1, bytes.getElementSize());
        IntArrayAllocator ints = new IntArrayAllocator();
        Object array = ints.newArray(256);
        assertTrue(array instanceof int[]);
        assertEquals(1024, ints.getArrayLength(array) * ints.getElementSizeInBytes());
    }

    @Test
    public void byteResourceReportsSizeAndClass() {
        // The size is the byte length of the wrapped array, and the resource class is byte[].
        ByteArrayResource resource = new ByteArrayResource(new byte[1024]);
        assertEquals(1024, resource.getSize());
        assertEquals(byte[].class, resource.getResourceClass());
    }

    @Test
    public void pooledStreamGrowsThroughItsPoolAndReturnsBuffersOnClose() throws IOException {
        BufferPool pool = new BufferPool();
        PooledByteArrayOutputStream out = new PooledByteArrayOutputStream(pool, 10);
        byte[] data = new byte[300];
        Arrays.fill(data, (byte) 7);
        // Writing 300 bytes into a stream created with capacity 10 makes it grow to 600. The pool
        // records buffers in the order they come back: the 256-byte one on growth, then the
        // 600-byte one on close.
        out.write(data, 0, data.length);
        // The 256-byte floor buffer went back when the stream grew to twice the need.
        assertEquals(256, pool.buffers.get(0).length);
        // toByteArray returns only the 300 written bytes, not the whole 600-byte buffer.
        assertArrayEquals(data, out.toByteArray());
        out.close();
        assertEquals(600, pool.buffers.get(1).length);
    }

    @Test
    public void registryPicksTheFirstEncoderWhoseClassFits() {
        // Lookup goes by registration order and accepts a supertype. String therefore gets the
        // CharSequence encoder, registered first, rather than the exact String one; Integer gets
        // Number; and Bitmap matches nothing.
        EncoderRegistry registry = new EncoderRegistry();
        ResourceEncoder<CharSequence> chars = new ResourceEncoder<CharSequence>() {};
        ResourceEncoder<Number> numbers = new ResourceEncoder<Number>() {};
        registry.register(CharSequence.class, chars);
        registry.register(String.class, new ResourceEncoder<String>() {});
        registry.register(Number.class, numbers);
        assertSame(chars, registry.getEncoder(String.class));
        assertSame(numbers, registry.getEncoder(Integer.class));
        assertNull(registry.getEncoder(Bitmap.class));
    }

    @Test
    public void noDiskCacheStrategyRules() {
        // Data is never cached, resources may be decoded from cache but data may not, and a
        // resource is cacheable only when its source was DATA_DISK_CACHE among the sources checked
        // here.
        NoDiskCacheStrategy strategy = new NoDiskCacheStrategy();
        assertFalse(strategy.isDataCacheable(DataSource.DATA_DISK_CACHE));
        assertTrue(strategy.canDecodeCachedResource());
        assertFalse(strategy.canDecodeCachedData());
        assertTrue(strategy.isResourceCacheable(false, DataSource.DATA_DISK_CACHE, null));
        assertFalse(strategy.isResourceCacheable(false, DataSource.RESOURCE_DISK_CACHE, null));
        assertFalse(strategy.isResourceCacheable(false, DataSource.MEMORY_CACHE, null));
    }

    @Test
    public void nullDiskCacheMisses() {
        // put stores nothing, so getFile misses even for a key that was just put.
        NullDiskCache cache = new NullDiskCache();
        Key key = new ObjectKey("a");
        cache.put(key, new DiskCache.Writer() {});
        assertNull(cache.getFile(key));
    }

    /**
     * A stub that only keeps the callback from loadData, so the test decides by hand when data
     * arrives or fails. Its getDataClass controls which decoder the load path looks for.
     */
    static class Fetcher implements DataFetcher<Object> {
        final Class<?> dataClass;
        DataCallback<? super Object> callback;

        Fetcher(Class<?> dataClass) {
            this.dataClass = dataClass;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Class<Object> getDataClass() {
            return (Class<Object>) dataClass;
        }

        @Override
        public void loadData(int priority, @NonNull DataCallback<? super Object> callback) {
            this.callback = callback;
        }

        @Override
        public void cancel() {
        }
    }

    @Test
    public void dataCacheFetcherStartsTheFirstLoaderWithALoadPathAndReports() {
        LoaderContext loaderContext = new LoaderContext(context);
        // Only Uri has a decoder here, so only the uris fetcher has a load path. The decoder gets
        // null parts because this test never decodes anything.
        loaderContext.registry.decoders.put(Uri.class, new ResourceUriDecoder(null, null));
        Fetcher strings = new Fetcher(String.class);
        Fetcher uris = new Fetcher(Uri.class);
        loaderContext.registry.fileLoaders.add((file, w, h, o) -> new ModelLoader.LoadData<>(strings));
        loaderContext.registry.fileLoaders.add((file, w, h, o) -> new ModelLoader.LoadData<>(uris));
        Key missing = new ObjectKey("a");
        Key cached = new ObjectKey("b");
        Key signature = new ObjectKey(1);
        // The cache returns a file only for the data key built from cached and the signature, so
        // the key missing is skipped.
        DiskCache cache = new DiskCache() {
            @Override
            public File getFile(Key key) {
                return key.equals(new DataCacheKey(cached, signature)) ? new File("cached") : null;
            }

            @Override
            public void put(Key key, Writer writer) {
            }
        };
        List<Object> reports = new ArrayList<>();
        MultiSourceFetcher fetcher = new MultiSourceFetcher(Arrays.asList(missing, cached),
                new DecodeHelper<>(loaderContext, cache, signature, 10, 10, new Options(), 0),
                new DataFetcherGenerator.FetcherReadyCallback() {
                    @Override
                    public void onDataFetcherReady(Key key, Object data, DataFetcher<?> f, DataSource s, Key k) {
                        reports.addAll(Arrays.asList(key, data, f, s));
                    }

                    @Override
                    public void onDataFetcherFailed(Key key, Exception e, DataFetcher<?> f, DataSource s) {
                        reports.addAll(Arrays.asList(key, e, f, s));
                    }
                });
        // startNext skips missing, finds cached on disk, and skips the strings loader, whose
        // String data has no load path; its callback stays null. It then starts the uris fetcher.
        assertTrue(fetcher.startNext());
        assertNull(strings.callback);
        Exception failure = new IOException();
        uris.callback.onDataReady("data");
        uris.callback.onLoadFailed(failure);
        // Both the success and the failure are reported with the source key cached, the uris
        // fetcher and DATA_DISK_CACHE.
        assertEquals(Arrays.asList(cached, "data", uris, DataSource.DATA_DISK_CACHE,
                cached, failure, uris, DataSource.DATA_DISK_CACHE), reports);
        // No source keys or loaders are left, so a further start returns false.
        assertFalse(fetcher.startNext());
    }

    @Test
    public void resourceUriDecodesToTheAskedSizeAndOtherSchemesAreRefused() throws IOException {
        ResourceUriDecoder decoder = new ResourceUriDecoder(new ResourceDrawableDecoder(context),
                GlideComponent.get(context).bitmapPool);
        // The URI is built from the package name and the resource id. Only that scheme is handled,
        // and the file URI is refused.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.drawable.ic_back_gzm_abc);
        assertTrue(decoder.handles(uri, new Options()));
        assertFalse(decoder.handles(Uri.parse("file:///sdcard/a.png"), new Options()));
        // The drawable is rendered at exactly the requested 40x30, and its centre pixel is checked
        // against a fixed colour.
        Bitmap bitmap = decoder.decode(uri, 40, 30, new Options()).get();
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        assertEquals(0xFF424242, bitmap.getPixel(20, 15));
    }

    @Test
    public void gifPlaysItsFramesInOrderWithTheirDelaysAndStopsAfterItsLoopCount() throws Exception {
        GifFrameLoader loader = frameLoader();
        AnimatedDrawable drawable = new AnimatedDrawable(loader);
        long start = SystemClock.uptimeMillis();
        // The drawable holds its callback weakly: the test keeps this one until its last line.
        class Recorder implements Drawable.Callback {
            final List<String> shown = new ArrayList<>();

            @Override
            public void invalidateDrawable(@NonNull Drawable who) {
                // Records each invalidation as frame index, milliseconds since start, and the hex
                // of the frame's only pixel.
                shown.add(loader.current.index + "@" + (SystemClock.uptimeMillis() - start) + " "
                        + Integer.toHexString(loader.current.resource.getPixel(0, 0)));
            }

            @Override
            public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
            }

            @Override
            public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
            }
        }
        Recorder recorder = new Recorder();
        drawable.setCallback(recorder);
        drawable.start();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 30000;
        while (drawable.isRunning() && System.currentTimeMillis() < deadline) {
            // Frames decode off the main thread; each shows when its message falls due.
            Thread.sleep(1);
            main.idle();
            // runOneTask also runs a frame message that is not yet due, moving the clock to its
            // time. That is why the recorded times are exact sums of the delays: 0, 20, 50, then
            // 90, 110, 140 on the second pass.
            if (loader.next.resource != null) {
                main.runOneTask();
            }
        }
        assertEquals(Arrays.asList("0@0 ffff0000", "1@20 ff00ff00", "2@50 ff0000ff",
                "0@90 ffff0000", "1@110 ff00ff00", "2@140 ff0000ff"), recorder.shown);
        // After the two passes the loader stops by itself, which ends the loop through isRunning.
        assertFalse(loader.running);
    }

    @Test
    public void gifTransformationHandsTheTransformedFirstFrameToTheLoader() {
        GifFrameLoader loader = frameLoader();
        Bitmap first = loader.firstFrame;
        Resource<AnimatedDrawable> gif = new SimpleResource<>(new AnimatedDrawable(loader));
        // The transformation returns the same resource and applies SCALE to the loader's first
        // frame, making it 4x3. The loader's request options keep SCALE for later frames, and the
        // old first frame goes back to the bitmap pool.
        assertSame(gif, new GifBitmapTransformation(SCALE).transform(context, gif, 4, 3));
        assertEquals(4, loader.firstFrame.getWidth());
        assertEquals(3, loader.height);
        assertSame(SCALE, loader.requestBuilder.options.transformation);
        assertTrue(GlideComponent.get(context).bitmapPool.bitmaps.contains(first));
    }
}
