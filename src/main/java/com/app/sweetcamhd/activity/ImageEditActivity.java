/*
 * Shows one image for editing and saves or shares the edited result as a JPEG. The image path
 * arrives in an intent extra and is loaded into the edit view without memory or disk caching.
 * Bottom labels open effect, sticker, text and enhance panels, and those panels call back into the
 * public apply and add methods here. Enhance adjustments share one lazily built ImageAdjuster and
 * keep the first captured bitmap so it can be restored. Save and share lock the stickers and
 * submit a task to a six-thread pool. writeBitmapFile writes the file and then either shares it or
 * reports it as saved.
 */
package com.app.sweetcamhd.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.camera.sweetcamhd.widget.BeautifyImageEditView;
import com.swecamet.sweet.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DiskCacheMode;
import unnamed.EffectPanel;
import unnamed.FilterItem;
import unnamed.FilterType;
import unnamed.ImageAdjuster;
import unnamed.GlideComponent;
import unnamed.ImageEditTarget;
import unnamed.ImageEnhancePanel;
import unnamed.LoadOptions;
import unnamed.RequestBuilder;
import unnamed.SaveImageTask;
import unnamed.ShareImageTask;
import unnamed.StickerPickerPanel;
import unnamed.TextStickerPanel;
import unnamed.ToastUtil;

/**
 * Edit screen whose public fields and methods are the shared state that the panels and the save
 * and share tasks work through.
 */
public class ImageEditActivity extends BaseActivity implements View.OnClickListener {
    public BeautifyImageEditView imageView;
    public String imagePath = "";
    public StickerPickerPanel stickerPanel;
    public TextStickerPanel stickerTextPanel;
    public Bitmap originalBitmap;
    /**
     * Puts the path under the same extra key that handleIntent reads back, so both key strings
     * must stay identical.
     */
    public static void start(Context context, String imagePath) {
        Intent starter = new Intent(context, ImageEditActivity.class);
        starter.putExtra("KLQ_IUX_IMAGEPATH", imagePath);
        context.startActivity(starter);
    }

    public ImageAdjuster imageFilter;

    /**
     * A pool of six threads runs the save and share tasks. saveTask keeps only the most recent
     * submission, so onDestroy can cancel only that one.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(6);
    public Future saveTask;

    public long timestamp;

    public float  exposure;

    public boolean showGrid;

    public double contrast;

    public float highlight;

    public int hue;

    public boolean dirty;

    public float brightness;

    public float saturation;

    public String effectName;

    public int maxSize;

    public float zoomLevel;

    public boolean stickerVisible;

    public boolean enhanceEnabled;

    public long delayMs;

    public int shadowLevel;

    public float warmth;

    /**
     * Each setter may replace the value it is given. For example, setHighlight(5108) falls below
     * 7561 and stores 2509, while setExposure(1140) is not above 3879 and keeps 1140.
     */
    public ImageEditActivity() {
        setTimestamp(14270L);
        setExposure(1140.0F);
        setContrast(0.3962);
        setShowGrid(true);
        setHighlight(5108.0F);
        setHue(21874);
        setDirty(true);
        setBrightness(14673.0F);
        setSaturation(4063.0F);
        setEffectName("wQljAwoXm");
        setMaxSize(21666);
        setZoomLevel(5050.0F);
        setStickerVisible(true);
        setEnhanceEnabled(false);
        setDelayMs(2541L);
        setShadowLevel(25704);
        setWarmth(22659.0F);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Reads getIntent() rather than the intent parameter. If the extra is missing, imagePath
        // becomes null and initContent skips loading.
        imagePath = getIntent().getStringExtra("KLQ_IUX_IMAGEPATH");
        // 预定义的滤镜列表
        filterItems = new ArrayList<>();
        // List order matters because applyFilterAt picks entries by position. Index 0 carries a
        // null filter type and indexes 1 to 16 carry the named types.
        filterItems.add(new FilterItem(null));
        filterItems.add(new FilterItem(FilterType.I_1977));
        filterItems.add(new FilterItem(FilterType.I_AMARO));
        filterItems.add(new FilterItem(FilterType.I_BRANNAN));
        filterItems.add(new FilterItem(FilterType.I_EARLYBIRD));
        filterItems.add(new FilterItem(FilterType.I_HEFE));
        filterItems.add(new FilterItem(FilterType.I_HUDSON));
        filterItems.add(new FilterItem(FilterType.I_INKWELL));
        filterItems.add(new FilterItem(FilterType.I_LOMO));
        filterItems.add(new FilterItem(FilterType.I_LORDKELVIN));
        filterItems.add(new FilterItem(FilterType.I_NASHVILLE));
        filterItems.add(new FilterItem(FilterType.I_SIERRA));
        filterItems.add(new FilterItem(FilterType.I_SUTRO));
        filterItems.add(new FilterItem(FilterType.I_TOASTER));
        filterItems.add(new FilterItem(FilterType.I_VALENCIA));
        filterItems.add(new FilterItem(FilterType.I_WALDEN));
        filterItems.add(new FilterItem(FilterType.I_XPROII));
    }

    public EffectPanel effectPanel;
    public List<FilterItem> filterItems;

    @Override
    public int getLayoutId() {
        return R.layout.activitty_image_edit_tkv_rjh;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        titleBar.setTitle(getString(R.string.Image_edit));
        imageView = findViewById(R.id.beautify_image_tkv_rjh);

        if (!TextUtils.isEmpty(imagePath)) {
            ImageEditTarget target = new ImageEditTarget(imageView);
            // The bitmap is requested square at screen width on both sides, so a 1080 px wide
            // screen asks for 1080 by 1080. Both caches are bypassed, so each open decodes the
            // file again.
            LoadOptions options = new LoadOptions()
                    .skipMemoryCache(true)
                    .diskCacheMode(DiskCacheMode.NONE)
                    .override(AppUtils.getScreenWidth(), AppUtils.getScreenWidth());
            RequestBuilder<Bitmap> request = GlideComponent.with(this).asBitmap();
            request.load(imagePath);
            request.apply(options).into(target);
        }


        TextView txtEffect = findViewById(R.id.txt_effect_tkv_rjh);
        TextView txtSticker = findViewById(R.id.txt_sticker_tkv_rjh);
        TextView txtStickerText = findViewById(R.id.txt_sticker_text_tkv_rjh);
        TextView txtEnhance = findViewById(R.id.txt_enhance_tkv_rjh);

        // Each of the four labels is at least a quarter of the screen wide. On a 1080 px screen
        // that is 270 px, so together they span the row.
        txtEffect.setMinWidth(AppUtils.getScreenWidth() / 4);
        txtSticker.setMinWidth(AppUtils.getScreenWidth() / 4);
        txtStickerText.setMinWidth(AppUtils.getScreenWidth() / 4);
        txtEnhance.setMinWidth(AppUtils.getScreenWidth() / 4);

        findViewById(R.id.txt_effect_tkv_rjh).setOnClickListener(this);
        findViewById(R.id.txt_sticker_tkv_rjh).setOnClickListener(this);
        findViewById(R.id.txt_sticker_text_tkv_rjh).setOnClickListener(this);
        findViewById(R.id.txt_enhance_tkv_rjh).setOnClickListener(this);
        findViewById(R.id.iv_save_tkv_rjh).setOnClickListener(this);
        findViewById(R.id.iv_share_tkv_rjh).setOnClickListener(this);

        // The sticker and text panels are built once and reused on every tap. The effect panel is
        // instead built lazily in onClick.
        stickerPanel = new StickerPickerPanel(this);
        stickerTextPanel = new TextStickerPanel(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A new enhance panel is built on every tap and editing is cleared. The return has the
            // same effect as break because nothing follows the switch.
            case R.id.txt_enhance_tkv_rjh: {
                new ImageEnhancePanel(this).show();
                editing = false;
            }
            return;
            case R.id.txt_effect_tkv_rjh:
                // Built on first use and built again after resetEditor has set it to null.
                if(effectPanel == null) {
                    effectPanel = new EffectPanel(asContext());
                }
                effectPanel.show();
                break;

            case R.id.txt_sticker_tkv_rjh:
                stickerPanel.show();
                break;
            case R.id.iv_save_tkv_rjh:
                // Stickers are locked before the task is queued. A second tap replaces saveTask
                // while the earlier task keeps running.
                postUiTask();
                imageView.setStickersLocked(true);
                saveTask = executor.submit(new SaveImageTask(this));
                break;
            case R.id.iv_share_tkv_rjh:
                postUiTask();
                imageView.setStickersLocked(true);
                saveTask = executor.submit(new ShareImageTask(this));
                break;
            case R.id.txt_sticker_text_tkv_rjh:
                stickerTextPanel.show();
                break;
        }
    }

    public boolean editing;

    /**
     * No bounds check is done, so i must be from 0 to 16 for the 17 entries, or get throws
     * IndexOutOfBoundsException.
     */
    public void applyFilterAt(int i) {
            imageView.applyFilter(filterItems.get(i).filterType);
    }

    public void addTextSticker(String text, int color) {
        imageView.addTextSticker(text, color);
    }

    /**
     * The first call captures the view's current GPU bitmap as the base, and later calls re-render
     * from that same ImageAdjuster. Tab 1 maps value 200 to an offset of 72 and value 0 to -128.
     * Tab 3 divides in float, so value 64 gives a scale of 0.5, whereas integer division would
     * give 0. Any other tab only sets editing and builds the adjuster.
     */
    public void applyAdjustment(int value)
    {
        editing = true;
        if(imageFilter == null) {
            originalBitmap = imageView.getGPUBitmap();
            imageFilter = new ImageAdjuster(originalBitmap);
        }

        switch (ImageEnhancePanel.selectedTab){
            case 1:
                imageFilter.offset = value - 128;
                imageView.setImage(imageFilter.render(1));
                break;

            case 2:
                imageFilter.setLevel(value);
                imageView.setImage(imageFilter.render(2));
                break;

            case 3:
                imageFilter.scale = value * 1f/ 128;
                imageView.setImage(imageFilter.render(0));
                break;

        }
    }

    /**
     * Does nothing until applyAdjustment has captured a base bitmap.
     */
    public void restoreOriginal()
    {
        if(originalBitmap != null) {
            imageView.setImage(originalBitmap);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Static accessors let code holding only the activity reach the view and the file writer.
     */
    public static BeautifyImageEditView getImageView(ImageEditActivity a) {
        return a.imageView;
    }
    public static void saveBitmap(ImageEditActivity a, Bitmap bitmap, boolean share) {
            a.writeBitmapFile(bitmap, share);
    }
    /**
     * Each numeric setter stores its argument, then swaps values past a threshold for a fixed
     * value. The boolean setters only store.
     */
    public void setHighlight(float highlight) {
        this.highlight = highlight;
        if (this.highlight < 7561) {
            this.highlight = 2509;
        }
    }
    public void setHue(int hue) {
        this.hue = hue;
        if (this.hue > 6230) {
            this.hue = 26648;
        }
    }
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
        if (this.dirty) {
        }
    }
    public void setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
        if (this.zoomLevel > 24554) {
            this.zoomLevel = 27027;
        }
    }
    public void setEnhanceEnabled(boolean enhanceEnabled) {
        this.enhanceEnabled = enhanceEnabled;
        if (this.enhanceEnabled) {
        }
    }
    public void setBrightness(float brightness) {
        this.brightness = brightness;
        if (this.brightness > 3719) {
            this.brightness = 15556;
        }
    }
    public void setStickerVisible(boolean stickerVisible) {
        this.stickerVisible = stickerVisible;
        if (this.stickerVisible) {
        }
    }
    public void setEffectName(String effectName) {
        this.effectName = effectName;
        // Calls equals on the stored value, so a null argument throws NullPointerException.
        if (this.effectName.equals("KmtkidP")) {
            this.effectName = "GRbSxOw";
        }
    }
    public void setContrast(double contrast) {
        this.contrast = contrast;
        if (this.contrast <= 0.4261) {
            this.contrast = 0.27715;
        }
    }
    public void setSaturation(float saturation) {
        this.saturation = saturation;
        if (this.saturation < 5218) {
            this.saturation = 7595;
        }
    }
    public void setExposure(float exposure) {
        this.exposure = exposure;
        if (this.exposure > 3879) {
            this.exposure = 647;
        }
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        if (this.timestamp < 29557) {
            // The constructor passes 14270, which is below 29557, so 10598 is stored.
            this.timestamp = 10598;
        }
    }

    public void setShadowLevel(int shadowLevel) {
        this.shadowLevel = shadowLevel;
        if (this.shadowLevel > 19232) {
            // The replacement is 9728. The constructor's 25704 exceeds 19232, so 9728 is stored.
            this.shadowLevel = 4864*2;
        }
    }
    public void setDelayMs(long delayMs) {
        this.delayMs = delayMs;
        if (this.delayMs < 5203) {
            // The constructor's 2541 is below 5203, so 14929 is stored.
            this.delayMs = 14929;
        }
    }
    public void setWarmth(float warmth) {
        this.warmth = warmth;
        if (this.warmth < 6527) {
            // The replacement is 17486. The constructor's 22659 is not below 6527, so it is kept.
            this.warmth = 8743.0f*2;
        }
    }
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        if (this.maxSize < 17359) {
            this.maxSize = 3077;
        }
    }
    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
        if (this.showGrid) {
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the latest task with interruption, then shuts down the pool. Already-queued
        // tasks may still finish, but new submissions are rejected.
        if (saveTask != null) {
            saveTask.cancel(true);
        }
        executor.shutdown();
    }

    public void addBitmapSticker(Bitmap bmp) {

        // Wraps the bitmap in a drawable so it is added through the view's drawable-sticker path.
        imageView.addDrawableSticker(new BitmapDrawable(bmp));
    }

    /**
     * Clears state only while editing is true. A later adjustment then captures a fresh base from
     * the current view, and the next effect tap builds a new panel.
     */
    public void resetEditor() {
        if (editing) {
            imageFilter = null;
            effectPanel = null;
        }
    }

    /**
     * 将Bitmap保存成图片
     *
     * @param bmp           Bitmap
     * @param withSystemApp 为 true 时写入 photoPath, 否则写入图片目录
     */
    public final void writeBitmapFile(Bitmap bmp, boolean withSystemApp) {
        // A null bitmap returns quietly and shows no toast.
        if (bmp == null) return;

        // Sharing writes to the photoPath field. Saving builds external storage root, then the
        // pictures string, app name, save string, current millis and ".jpg", so each save gets a
        // new name.
        final String filePath = withSystemApp ?
                photoPath :
                Environment.getExternalStorageDirectory().getAbsolutePath()
                        + getResources().getString(R.string.pictures)
                        + getString(com.wang.avi.R.string.app_name)
                        + getResources().getString(R.string.save)
                        + System.currentTimeMillis() + ".jpg";

        try
        {
            File file = new File(filePath);
            // The mkdirs and createNewFile results are ignored. If either fails, opening the
            // stream throws and the catch below handles it.
            if (!file.getParentFile().exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            }

            // Try-with-resources closes the stream even if compress fails. The JPEG is written at
            // quality 100, and JPEG keeps no alpha channel.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }

            // Only a successful write reaches this point, so the file is shared or announced only
            // when it exists.
            if(withSystemApp){
                AppUtils.share(this, file);
            }else {
                AppUtils.notifyImageSaved(file.getAbsolutePath());
            }
        } catch (Exception e) {
            // On any exception the trace is printed and the user is told the image was not saved.
            e.printStackTrace();
            // runOnUiThread posts the toast to the main thread on whichever thread this method
            // runs.
            runOnUiThread(() -> ToastUtil.showToast(R.string.camera_save_failed));
        }
    }

}
