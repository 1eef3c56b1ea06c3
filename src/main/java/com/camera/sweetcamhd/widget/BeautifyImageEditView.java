/*
 * Stacks a GPU image view and a sticker view from one inflated layout, so an image can be filtered
 * and decorated with text or drawable stickers. Images arrive as a bitmap, a file path, or a URL
 * loaded through a bitmap request whose target holds this view. applyFilter maps a FilterType to a
 * configured filter and installs it on the GPU view. The export methods copy the GPU view's
 * drawing cache and its capture() result and paint both onto a new bitmap, which is either
 * returned at double size or saved at native size. The image, filter, export and sticker methods
 * reach the child views through fields that the constructor sets during inflation, so it must
 * finish first.
 */
package com.camera.sweetcamhd.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.muzhi.camerasdk.library.filter.GPUImageView;
import com.swecamet.sweet.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.AddBlendFilter;
import unnamed.AlphaBlendFilter;
import unnamed.BrightnessFilter;
import unnamed.ChromaKeyBlendFilter;
import unnamed.ColorBlendFilter;
import unnamed.ColorBurnBlendFilter;
import unnamed.ColorDodgeBlendFilter;
import unnamed.ContrastFilter;
import unnamed.ConvolutionCallback;
import unnamed.ConvolutionFilter;
import unnamed.DarkenBlendFilter;
import unnamed.DifferenceBlendFilter;
import unnamed.DirectionalSobelEdgeDetectionFilter;
import unnamed.DissolveBlendFilter;
import unnamed.DivideBlendFilter;
import unnamed.DrawableSticker;
import unnamed.EmbossFilter;
import unnamed.ExclusionBlendFilter;
import unnamed.ExposureFilter;
import unnamed.FilterGroup;
import unnamed.FilterType;
import unnamed.GammaFilter;
import unnamed.GrayscaleFilter;
import unnamed.HardLightBlendFilter;
import unnamed.HighlightShadowFilter;
import unnamed.HueBlendFilter;
import unnamed.HueFilter;
import unnamed.IF1977Filter;
import unnamed.IFAmaroFilter;
import unnamed.IFBrannanFilter;
import unnamed.IFEarlybirdFilter;
import unnamed.IFHefeFilter;
import unnamed.IFHudsonFilter;
import unnamed.IFInkwellFilter;
import unnamed.IFLomoFilter;
import unnamed.IFLordKelvinFilter;
import unnamed.IFNashvilleFilter;
import unnamed.IFRiseFilter;
import unnamed.IFSierraFilter;
import unnamed.IFSutroFilter;
import unnamed.IFToasterFilter;
import unnamed.IFValenciaFilter;
import unnamed.IFWaldenFilter;
import unnamed.IFXproIIFilter;
import unnamed.ImageEditTarget;
import unnamed.ImageFilter;
import unnamed.GlideComponent;
import unnamed.RequestBuilder;
import unnamed.ImageUtils;
import unnamed.InvertFilter;
import unnamed.LightenBlendFilter;
import unnamed.LinearBurnBlendFilter;
import unnamed.LookupFilter;
import unnamed.LuminosityBlendFilter;
import unnamed.MonochromeFilter;
import unnamed.MultiplyBlendFilter;
import unnamed.NormalBlendFilter;
import unnamed.OpacityFilter;
import unnamed.OverlayBlendFilter;
import unnamed.PixelationFilter;
import unnamed.PosterizeFilter;
import unnamed.RGBFilter;
import unnamed.SaturationBlendFilter;
import unnamed.SaturationFilter;
import unnamed.ScreenBlendFilter;
import unnamed.SepiaFilter;
import unnamed.SharpenFilter;
import unnamed.SobelEdgeDetectionFilter;
import unnamed.SoftLightBlendFilter;
import unnamed.SourceOverBlendFilter;
import unnamed.StickerListener;
import unnamed.SubtractBlendFilter;
import unnamed.TextSticker;
import unnamed.ToneCurveFilter;
import unnamed.VignetteFilter;
import unnamed.WhiteBalanceFilter;

/**
 * Owns the two child views for its whole life; both fields are public, so outside code can reach
 * them directly as well as through getGPUImageView and getGpuView.
 */
public class BeautifyImageEditView extends FrameLayout {

    public GPUImageView gpuView;
    public StickerView stickerView;
    public Context context;
    public String filterTag;
    public int limit;
    public float sizeThreshold;
    public double strength;


    public BeautifyImageEditView(Context context) {
        this(context, null, 0);
    }

    public BeautifyImageEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here: the setters run first with fixed values, then the layout is
     * inflated into this view, the two children are looked up, and the sticker view is set up
     * unlocked with a StickerListener bound to this view.
     */
    public BeautifyImageEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Traced through the setters: the tag is kept, limit 21221 exceeds 15383 and becomes
        // 26819, sizeThreshold 9558 is below 16393 and becomes 10645, and strength 0.7881 is at
        // least 0.16391 and becomes 0.3221.
        setFilterTag("gTWGjR");
        setLimit(21221);
        setSizeThreshold(9558);
        setStrength(0.7881);
        this.context = context;
        // With attachToRoot true the inflater returns this view itself, so the findViewById calls
        // below search the freshly added children.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_beautify_image_view_tjk_ens, this, true);
        stickerView = inflate.findViewById(R.id.bl_sticker_view_tjk_ens);
        gpuView = inflate.findViewById(R.id.bl_gpu_image_view_tjk_ens);
        stickerView.init();
        stickerView.setLocked(false);
        stickerView.setOnStickerOperationListener(new StickerListener(this));
    }

    public void setImage(Bitmap bitmap) {
        // The aspect ratio is width over height in float math, so 1200x800 gives 1.5; a zero
        // height yields an infinite or NaN ratio rather than an exception, and the ratio reaches
        // the GPU view before the image does.
        float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        gpuView.setRatio(ratio);
        gpuView.setImage(bitmap);
    }

    /**
     * Unlike the bitmap overload, this one passes the path straight through and makes no setRatio
     * call.
     */
    public void setImage(String filePath) {
        gpuView.setImage(filePath);
    }

    public void setImageUrl(String imageUrl) {
        // The URL goes into the request's model field and modelSet is raised before into() starts
        // the request; the result is delivered to an ImageEditTarget that holds this view.
        RequestBuilder<Bitmap> request = GlideComponent.with(context).asBitmap();
        request.model = imageUrl;
        request.modelSet = true;
        request.into(new ImageEditTarget(this));
    }

    /**
     * Returns a new composite at twice the captured size, or null if anything inside the try
     * throws.
     */
    public Bitmap getFinalBitmap() {
        // The drawing cache is enabled only long enough to copy it with createBitmap and then
        // disabled again; this copy happens before the try, so a failure here is not turned into
        // null.
        gpuView.setDrawingCacheEnabled(true);
        Bitmap filterBitmap = Bitmap.createBitmap(gpuView.getDrawingCache());
        gpuView.setDrawingCacheEnabled(false);
        try {
            Bitmap captured = gpuView.capture();
            // The result is twice the size of the bitmap from capture() in each direction, for example
            // 500x400 becomes 1000x800. The canvas scale below draws both layers at that doubled
            // size.
            Bitmap bitmap = Bitmap.createBitmap(2 * captured.getWidth(), 2 * captured.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(2.0f, 2.0f);
            canvas.drawBitmap(captured, 0.0f, 0.0f, null);
            // Drawn second, so the view's drawing-cache snapshot lies on top of the bitmap from
            // capture().
            canvas.drawBitmap(filterBitmap, 0.0f, 0.0f, null);
            return bitmap;
        } catch (Exception e) {
            // Any exception from capture() or from building the composite is swallowed and
            // reported as null, so callers must check the result.
            return null;
        }
    }

    /**
     * Uses the same two-layer composition as getFinalBitmap but at the captured size with no
     * scaling; the result is written out through ImageUtils.saveBitmap and its path returned, or
     * an empty string if anything in the try throws.
     */
    public String getFilterImage() {
        gpuView.setDrawingCacheEnabled(true);
        Bitmap filterBitmap = Bitmap.createBitmap(gpuView.getDrawingCache());
        gpuView.setDrawingCacheEnabled(false);
        try {
            Bitmap captured = gpuView.capture();
            Bitmap bitmap = Bitmap.createBitmap(captured.getWidth(), captured.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(captured, 0.0f, 0.0f, null);
            canvas.drawBitmap(filterBitmap, 0.0f, 0.0f, null);
            String path = ImageUtils.saveBitmap(context, bitmap);
            // The composite is recycled once saveBitmap has returned, so only the path outlives
            // this call.
            bitmap.recycle();
            return path;
        } catch (Exception e) {
            return "";
        }
    }

    public Bitmap getGPUBitmap() {
        return gpuView.getCurrentBitMap();
    }

    public GPUImageView getGPUImageView() {
        return gpuView;
    }

    /**
     * A static accessor equivalent to reading the public field; it has no null check, so a null
     * view throws NullPointerException.
     */
    public static GPUImageView getGpuView(BeautifyImageEditView view) {
        return view.gpuView;
    }

    /**
     * Builds a fresh filter on every call and installs it at the end, replacing whatever filter
     * the GPU view held.
     */
    public void applyFilter(FilterType type) {
        ImageFilter filter;
        // A null type selects the base ImageFilter with no extra settings.
        if (type == null) {
            filter = new ImageFilter();
        } else {
            // Cases are chosen by ordinal, so each one is tied to a position in FilterType rather
            // than to a constant's name; inserting or reordering enum constants shifts every later
            // mapping. Any ordinal above 64 reaches the default and throws IllegalStateException.
            switch (type.ordinal()) {
                case 0:
                    filter = new ContrastFilter(2.0f);
                    break;
                case 1:
                    filter = new GrayscaleFilter();
                    break;
                case 2: {
                    SharpenFilter sharpenFilter = new SharpenFilter();
                    filter = sharpenFilter;
                    sharpenFilter.setSharpness(2.0f);
                    break;
                }
                case 3:
                    filter = new SepiaFilter();
                    break;
                case 4:
                    filter = new SobelEdgeDetectionFilter();
                    break;
                case 5: {
                    ConvolutionFilter convolutionFilter = new ConvolutionFilter();
                    filter = convolutionFilter;
                    // The nine values form a 3x3 kernel in row order, with rows -1 0 1, -2 0 2 and
                    // -1 0 1.
                    convolutionFilter.convolutionKernel = new float[]{-1.0f, 0.0f, 1.0f, -2.0f, 0.0f, 2.0f, -1.0f, 0.0f, 1.0f};
                    // Upload the kernel on the GL thread
                    filter.runOnDraw(new ConvolutionCallback(filter, convolutionFilter.kernelLocation, convolutionFilter.convolutionKernel));
                    break;
                }
                case 6: {
                    // The three filters are handed to FilterGroup in list order: contrast at 1.2,
                    // then directional Sobel, then grayscale.
                    List<ImageFilter> filters = new LinkedList<>();
                    filters.add(new ContrastFilter(1.2f));
                    filters.add(new DirectionalSobelEdgeDetectionFilter());
                    filters.add(new GrayscaleFilter());
                    filter = new FilterGroup(filters);
                    break;
                }
                case 7:
                    filter = new EmbossFilter();
                    break;
                case 8:
                    filter = new PosterizeFilter();
                    break;
                case 9:
                    filter = new GammaFilter(2.0f);
                    break;
                case 10:
                    filter = new BrightnessFilter(1.5f);
                    break;
                case 11:
                    filter = new InvertFilter();
                    break;
                case 12:
                    filter = new HueFilter(90.0f);
                    break;
                case 13:
                    filter = new PixelationFilter();
                    break;
                case 14:
                    filter = new SaturationFilter(1.0f);
                    break;
                case 15:
                    filter = new ExposureFilter(0.0f);
                    break;
                case 16:
                    filter = new HighlightShadowFilter(0.0f, 1.0f);
                    break;
                case 17:
                    filter = new MonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
                    break;
                case 18:
                    filter = new OpacityFilter(1.0f);
                    break;
                case 19:
                    filter = new RGBFilter(1.0f, 1.0f, 1.0f);
                    break;
                case 20:
                    filter = new WhiteBalanceFilter(5000.0f, 0.0f);
                    break;
                case 21: {
                    PointF center = new PointF();
                    center.x = 0.5f;
                    center.y = 0.5f;
                    filter = new VignetteFilter(center, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
                    break;
                }
                case 22: {
                    ToneCurveFilter toneCurveFilter = new ToneCurveFilter();
                    filter = toneCurveFilter;
                    // The raw resource is looked up by name at run time; if no resource has that
                    // name, getIdentifier returns 0 and openRawResource throws
                    // Resources.NotFoundException, which the IOException handler below does not
                    // catch.
                    InputStream stream = context.getResources().openRawResource(context.getResources().getIdentifier("tone_cuver_sample", "raw", context.getPackageName()));
                    try {
                        // Skip the version field
                        toneCurveFilter.readShort(stream);
                        // The data is a version short, then a curve count, then, for each curve, a
                        // point count followed by that many coordinate pairs.
                        short curveCount = toneCurveFilter.readShort(stream);
                        ArrayList<PointF[]> curves = new ArrayList<>(curveCount);
                        for (int i = 0; i < curveCount; i++) {
                            short pointCount = toneCurveFilter.readShort(stream);
                            PointF[] points = new PointF[pointCount];
                            for (int j = 0; j < pointCount; j++) {
                                // Each pair is stored y first and x second, so the reads run in
                                // the reverse order of the PointF arguments below.
                                short y = toneCurveFilter.readShort(stream);
                                short x = toneCurveFilter.readShort(stream);
                                // Both coordinates are scaled by 0.003921569, so a raw 255 becomes
                                // about 1.0 and a raw 128 about 0.502.
                                points[j] = new PointF(x * 0.003921569f, y * 0.003921569f);
                            }
                            curves.add(points);
                        }
                        stream.close();
                        // The first four curves fill the composite, red, green and blue slots in
                        // that order; a file with fewer than four curves makes get throw
                        // IndexOutOfBoundsException, which is not caught here.
                        toneCurveFilter.rgbCompositeControlPoints = curves.get(0);
                        toneCurveFilter.redControlPoints = curves.get(1);
                        toneCurveFilter.greenControlPoints = curves.get(2);
                        toneCurveFilter.blueControlPoints = curves.get(3);
                    } catch (IOException e) {
                        // On a read failure the trace is printed and the filter is still installed
                        // with whatever control points it already held.
                        e.printStackTrace();
                    }
                    break;
                }
                case 23:
                    // Cases 23 to 46 each build their blend filter through
                    // ImageUtils.createFilter, given the context and the filter class.
                    filter = ImageUtils.createFilter(context, ColorBurnBlendFilter.class);
                    break;
                case 24:
                    filter = ImageUtils.createFilter(context, ColorDodgeBlendFilter.class);
                    break;
                case 25:
                    filter = ImageUtils.createFilter(context, DarkenBlendFilter.class);
                    break;
                case 26:
                    filter = ImageUtils.createFilter(context, DifferenceBlendFilter.class);
                    break;
                case 27:
                    filter = ImageUtils.createFilter(context, DissolveBlendFilter.class);
                    break;
                case 28:
                    filter = ImageUtils.createFilter(context, ExclusionBlendFilter.class);
                    break;
                case 29:
                    filter = ImageUtils.createFilter(context, SourceOverBlendFilter.class);
                    break;
                case 30:
                    filter = ImageUtils.createFilter(context, HardLightBlendFilter.class);
                    break;
                case 31:
                    filter = ImageUtils.createFilter(context, LightenBlendFilter.class);
                    break;
                case 32:
                    filter = ImageUtils.createFilter(context, AddBlendFilter.class);
                    break;
                case 33:
                    filter = ImageUtils.createFilter(context, DivideBlendFilter.class);
                    break;
                case 34:
                    filter = ImageUtils.createFilter(context, MultiplyBlendFilter.class);
                    break;
                case 35:
                    filter = ImageUtils.createFilter(context, OverlayBlendFilter.class);
                    break;
                case 36:
                    filter = ImageUtils.createFilter(context, ScreenBlendFilter.class);
                    break;
                case 37:
                    filter = ImageUtils.createFilter(context, AlphaBlendFilter.class);
                    break;
                case 38:
                    filter = ImageUtils.createFilter(context, ColorBlendFilter.class);
                    break;
                case 39:
                    filter = ImageUtils.createFilter(context, HueBlendFilter.class);
                    break;
                case 40:
                    filter = ImageUtils.createFilter(context, SaturationBlendFilter.class);
                    break;
                case 41:
                    filter = ImageUtils.createFilter(context, LuminosityBlendFilter.class);
                    break;
                case 42:
                    filter = ImageUtils.createFilter(context, LinearBurnBlendFilter.class);
                    break;
                case 43:
                    filter = ImageUtils.createFilter(context, SoftLightBlendFilter.class);
                    break;
                case 44:
                    filter = ImageUtils.createFilter(context, SubtractBlendFilter.class);
                    break;
                case 45:
                    filter = ImageUtils.createFilter(context, ChromaKeyBlendFilter.class);
                    break;
                case 46:
                    filter = ImageUtils.createFilter(context, NormalBlendFilter.class);
                    break;
                case 47: {
                    LookupFilter lookupFilter = new LookupFilter();
                    filter = lookupFilter;
                    // The lookup bitmap is also found by name at run time through getIdentifier.
                    lookupFilter.setLookupBitmap(BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("lookup_amatorka", "drawable", context.getPackageName())));
                    break;
                }
                case 48:
                    // Cases 48 to 64 each construct their filter with the context.
                    filter = new IF1977Filter(context);
                    break;
                case 49:
                    filter = new IFAmaroFilter(context);
                    break;
                case 50:
                    filter = new IFBrannanFilter(context);
                    break;
                case 51:
                    filter = new IFEarlybirdFilter(context);
                    break;
                case 52:
                    filter = new IFHefeFilter(context);
                    break;
                case 53:
                    filter = new IFHudsonFilter(context);
                    break;
                case 54:
                    filter = new IFInkwellFilter(context);
                    break;
                case 55:
                    filter = new IFLomoFilter(context);
                    break;
                case 56:
                    filter = new IFLordKelvinFilter(context);
                    break;
                case 57:
                    filter = new IFNashvilleFilter(context);
                    break;
                case 58:
                    filter = new IFRiseFilter(context);
                    break;
                case 59:
                    filter = new IFSierraFilter(context);
                    break;
                case 60:
                    filter = new IFSutroFilter(context);
                    break;
                case 61:
                    filter = new IFToasterFilter(context);
                    break;
                case 62:
                    filter = new IFValenciaFilter(context);
                    break;
                case 63:
                    filter = new IFWaldenFilter(context);
                    break;
                case 64:
                    filter = new IFXproIIFilter(context);
                    break;
                default:
                    throw new IllegalStateException("No filter of that type!");
            }

        }
        gpuView.setFilter(filter);
    }

    /**
     * Creates a centred text sticker in the given colour and fits its text into textRect before
     * adding it, first by shrinking the size and then, at the minimum size, by cutting the text
     * with an ellipsis. Null or empty text, a rect with zero width or height, or a non-positive
     * maximum size skip fitting, and the sticker is added with its defaults.
     */
    public void addTextSticker(String text, int color) {
        TextSticker textSticker = new TextSticker(context);
        textSticker.text = text;
        textSticker.textPaint.setColor(color);
        textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
        // Shrink the text until it fits the sticker bounds, ellipsizing when the minimum size still overflows
        int availableHeight = textSticker.textRect.height();
        int availableWidth = textSticker.textRect.width();
        CharSequence stickerText = textSticker.text;
        if (stickerText != null && stickerText.length() > 0 && availableHeight > 0 && availableWidth > 0) {
            // Fitting starts at the maximum size, with height measured at the rect's width.
            float targetTextSize = textSticker.maxTextSizePixels;
            if (!(targetTextSize <= 0.0f)) {
                int textHeight = textSticker.getTextHeightPixels(stickerText, availableWidth, targetTextSize);
                while (textHeight > availableHeight && targetTextSize > textSticker.minTextSizePixels) {
                    // Each step lowers the size by 2 pixels but never below the minimum, so a
                    // maximum of 25 with a minimum of 20 tries 25, 23, 21, then 20; the loop stops
                    // once the text fits or the minimum is reached.
                    targetTextSize = Math.max(targetTextSize - 2.0f, textSticker.minTextSizePixels);
                    textHeight = textSticker.getTextHeightPixels(stickerText, availableWidth, targetTextSize);
                }
                // Text is cut only when the minimum was reached and the text still overflows; if
                // the maximum starts below the minimum, the loop never runs, the equality fails,
                // and nothing is cut.
                if (targetTextSize == textSticker.minTextSizePixels && textHeight > availableHeight) {
                    TextPaint paint = new TextPaint(textSticker.textPaint);
                    paint.setTextSize(targetTextSize);
                    // This trial layout uses a copy of the paint set to the final size, so the
                    // sticker's own paint stays unchanged until the end.
                    StaticLayout layout = new StaticLayout(stickerText, paint, availableWidth, Layout.Alignment.ALIGN_NORMAL,
                            textSticker.lineSpacingMultiplier, textSticker.lineSpacingExtra, false);
                    if (layout.getLineCount() > 0) {
                        // The line containing the rect's bottom edge is found, and the one before
                        // it is taken as the last line that fits; if the first line already
                        // crosses the edge, the index is -1 and the text is left uncut.
                        int lastLine = layout.getLineForVertical(availableHeight) - 1;
                        if (lastLine >= 0) {
                            int lineStart = layout.getLineStart(lastLine);
                            int lineEnd = layout.getLineEnd(lastLine);
                            float lineWidth = layout.getLineWidth(lastLine);
                            float ellipsisWidth = paint.measureText("\u2026");
                            // Characters are dropped from the end of that line one at a time, and
                            // the kept part is re-measured each time, until it plus the ellipsis
                            // fits the rect width.
                            while (availableWidth < lineWidth + ellipsisWidth) {
                                lineEnd--;
                                lineWidth = paint.measureText(stickerText.subSequence(lineStart, lineEnd).toString());
                            }
                            // All text from the start up to the trimmed end is kept, and a single
                            // ellipsis character is appended.
                            textSticker.text = stickerText.subSequence(0, lineEnd) + "\u2026";
                        }
                    }
                }
                // The chosen size is written to the sticker's paint, and the final layout is
                // rebuilt from the possibly shortened text with the sticker's own alignment.
                textSticker.textPaint.setTextSize(targetTextSize);
                textSticker.staticLayout = new StaticLayout(textSticker.text, textSticker.textPaint, textSticker.textRect.width(),
                        textSticker.alignment, textSticker.lineSpacingMultiplier, textSticker.lineSpacingExtra, true);
            }
        }
        // The sticker is added whether or not fitting ran.
        stickerView.addSticker(textSticker);
    }

    public void addDrawableSticker(Drawable drawable) {
        stickerView.addSticker(new DrawableSticker(drawable));
    }

    /**
     * Forwards straight to the sticker view, which the constructor leaves unlocked.
     */
    public void setStickersLocked(boolean locked) {
        stickerView.setLocked(locked);
    }

    /**
     * Any value of 0.16391 or more is replaced by 0.3221; smaller values, including negatives, are
     * kept.
     */
    public void setStrength(double strength) {
        this.strength = strength;
        if (this.strength >= 0.16391) {
            this.strength = 0.3221;
        }
    }

    /**
     * Values above 15383 are replaced by 26819; 15383 itself and anything below it are kept.
     */
    public void setLimit(int limit) {
        this.limit = limit;
        if (this.limit > 15383) {
            this.limit = 26819;
        }
    }

    /**
     * Values below 16393 are replaced by 10645, so 9558 becomes 10645 while 20000 is kept.
     */
    public void setSizeThreshold(float sizeThreshold) {
        this.sizeThreshold = sizeThreshold;
        if (this.sizeThreshold < 16393) {
            this.sizeThreshold = 10645;
        }
    }

    /**
     * Only the exact tag "cbvmGq" is replaced by "uOdyn", and any other tag is kept; a null tag
     * throws NullPointerException at the equals call after the field has already been set to null.
     */
    public void setFilterTag(String filterTag) {
        this.filterTag = filterTag;
        if (this.filterTag.equals("cbvmGq")) {
            this.filterTag = "uOdyn";
        }
    }
}
