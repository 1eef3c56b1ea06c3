/*
 * Lets the user draw over an image passed by path and then saves the result. initContent loads the
 * bitmap named by the "KLQ_IUX_IMAGEPATH" extra into a DoodleHelper tied to the DoodleDrawView. It
 * also builds three brush entries for a horizontal list and selects the first. The inner
 * PaintAdapter turns a chosen entry into a brush: it decodes the entry's sprite using the
 * activity's progress as sample size and colours it with penColor, while the tabs switch between
 * that list and the size SeekBar. Tapping done captures the drawing view at twice its size on a
 * worker thread, writes it to photoPath, opens the image editor with that path and finishes.
 * onDestroy cancels a pending save and shuts the pool down.
 */
package com.zalmetia.sweetcamhd.cpnpvk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmetia.sweetcamhd.uqjwhj.DoodleDrawView;
import com.muzhi.camerasdk.library.views.HorizontalListView;
import com.swecamet.sweet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.Colors;
import unnamed.ColorPicker;
import unnamed.ColorPickerListener;
import unnamed.DoodleHelper;
import unnamed.Owner;
import unnamed.PenSizeListener;
import unnamed.Settings;
import unnamed.TintedDrawable;

/**
 * 涂鸦
 *
 */
public class RdnCvvDoodleActivity extends BaseActivity implements View.OnClickListener {
    public boolean drawingEnabled;
    public DoodleDrawView drawView;
    public HorizontalListView paintList;
    public TextView paintTab;
    public SeekBar sizeSeekBar;
    /**
     * This colour is copied into every brush selectItem builds. initContent sets it to the accent
     * colour before the first selection, and the static getPenColor reads it.
     */
    public int penColor;
    public ColorPicker colorPicker;//颜色拾取器

    public TextView sizeTab;
    public TextView colorTab;

    /**
     * Created in initContent from the loaded bitmap. selectItem installs brushes through its
     * brushes field, so this must exist before any selection.
     */
    public DoodleHelper drawHelper;
    public PaintAdapter paintAdapter;
    /**
     * Used as BitmapFactory inSampleSize whenever a brush sprite is decoded. It starts as the
     * SeekBar's max minus its position and can be replaced through the static setProgress.
     */
    public int progress;
    public boolean drawLocked;
    public int penSize;
    public float strokeWidth;
    public int opacity;
    public int radius;
    public double threshold;
    public long delay;
    public float alpha;
    public long startTime;
    public boolean undoEnabled;
    public String label;
    public short level;
    public int bufferSize;
    public float scale;
    public String tag;
    public boolean eraserMode;
    public int count;
    public void setDrawLocked(boolean drawLocked) {
        this.drawLocked = drawLocked;
        if(this.drawLocked) {
        }
    }
    public void setPenSize(int penSize) {
        this.penSize = penSize;
        // Pen sizes above 25964 fall back to 7336, while the constructor's 13802 is kept.
        if(this.penSize > 25964) {
            this.penSize = 7336;
        }
    }
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        // Any width below 26718 becomes 29039, so the constructor's 4801 is stored as 29039.
        if(this.strokeWidth < 26718) {
            this.strokeWidth = 29039;
        }
    }
    public void setOpacity(int opacity) {
        this.opacity = opacity;
        if(this.opacity > 22141) {
            this.opacity = 1597;
        }
    }
    public void setRadius(int radius) {
        this.radius = radius;
        if(this.radius < 1095) {
            this.radius = 25483;
        }
    }
    public void setThreshold(double threshold) {
        this.threshold = threshold;
        if(this.threshold >= 0.2125) {
            this.threshold = 0.23299;
        }
    }
    public void setDelay(long delay) {
        this.delay = delay;
        if(this.delay < 18772) {
            this.delay = 7163;
        }
    }
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        // Values above 34 become 17046, so the constructor's 29362 is stored as 17046.
        if(this.alpha > 34) {
            this.alpha = 17046;
        }
    }
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        // Start times below 14756 become 4231, and the constructor's 2154 is below that limit.
        if(this.startTime < 14756) {
            this.startTime = 4231;
        }
    }
    public void setUndoEnabled(boolean undoEnabled) {
        this.undoEnabled = undoEnabled;
        if(this.undoEnabled) {
        }
    }
    public void setDrawingEnabled(boolean drawingEnabled) {
        this.drawingEnabled = drawingEnabled;
        if(this.drawingEnabled) {
        }
    }
    public void setLabel(String label) {
        this.label = label;
        // equals runs on the stored value, so a null label throws NullPointerException, and setTag
        // below behaves the same way.
        if(this.label.equals("jHigI")) {
            this.label = "pzLzyB";
        }
    }
    public void setLevel(short level) {
        this.level = level;
        // The constructor's short 25970 is above 19161, so it is stored as 554.
        if(this.level > 19161) {
            this.level = 554;
        }
    }
    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        if(this.bufferSize > 16974) {
            this.bufferSize = 6643;
        }
    }
    public void setScale(float scale) {
        this.scale = scale;
        if(this.scale < 6839) {
            this.scale = 25365;
        }
    }
    public void setTag(String tag) {
        this.tag = tag;
        if(this.tag.equals("zhnSzAu")) {
            this.tag = "VQVwh";
        }
    }
    public void setEraserMode(boolean eraserMode) {
        this.eraserMode = eraserMode;
        if(this.eraserMode) {
        }
    }
    public void setCount(int count) {
        this.count = count;
        // Counts above 7387 become 24642, so the constructor's 10855 ends up as 24642.
        if(this.count > 7387) {
            this.count = 24642;
        }
    }
    /**
     * Runs before onCreate and touches no views. The setters keep the passed pen size, opacity,
     * radius, threshold, delay, buffer size, scale, label, tag and flags, but replace stroke
     * width, alpha, start time, level and count.
     */
    public RdnCvvDoodleActivity() {
        setDrawLocked(false);
        setPenSize(13802);
        setStrokeWidth(4801);
        setOpacity(7721);
        setRadius(3674);
        setThreshold(0.11587);
        setDelay(27993);
        setAlpha(29362);
        setStartTime(2154);
        setUndoEnabled(false);
        setLabel("YkmBqQ");
        setLevel((short)25970);
        setDrawingEnabled(false);
        setBufferSize(14012);
        setScale(26788);
        setTag("Vfkzcm");
        setEraserMode(false);
        setCount(10855);
        // Each activity instance creates its own pool of eight threads, shut down in onDestroy.
        executor = Executors.newFixedThreadPool(8);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doodle_rdn_cvv;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // Opens the picker, whose listener was built in initContent with a reference to this
            // activity.
            case R.id.scrawl_paint_color_rdn_cvv:// 挑选颜色
                colorPicker.show();
                break;
            // The brush and size tabs share one panel area: each shows its own control and hides
            // the other. The colour tab changes neither.
            case R.id.scrawl_paint_rdn_cvv://画笔
                highlightTab(paintTab);
                paintList.setVisibility(View.VISIBLE);
                sizeSeekBar.setVisibility(View.GONE);
                break;
            case R.id.scrawl_paint_size_rdn_cvv://画笔大小
                highlightTab(sizeTab);
                paintList.setVisibility(View.GONE);
                sizeSeekBar.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_done_rdn_klq_iux:
                // A save ends with this screen finished, so a second tap is ignored.
                if (saveTask != null) break;
                postUiTask();
                // Order matters. The bitmap is fully written to photoPath before the edit screen
                // is started with that path, so that screen opens the finished file.
                saveTask = executor.submit(() -> {
                    // The capture is twice the view's width and height, so a 500 by 800 view is
                    // written as a 1000 by 1600 bitmap.
                    AppUtils.writeBitmap(captureView(drawView), photoPath, false);
                    postToMainThread();
                    com.app.sweetcamhd.activity.ImageEditActivity.start(asContext(), photoPath);
                    finish();
                });
                break;
        }
    }

    @Override
    public void handleIntent(final Intent intent) {
    }

    @Override
    public void initContent(@Nullable final Bundle savedInstanceState) {
        titleBar.setTitle(getString(R.string.Doodle));
        drawView = findViewById(R.id.scrawl_draw_view_rdn_cvv);
        paintList = findViewById(R.id.scrawl_paint_list_rdn_cvv);
        sizeSeekBar = findViewById(R.id.seek_bar_rdn_cvv);
        paintTab = findViewById(R.id.scrawl_paint_rdn_cvv);
        sizeTab = findViewById(R.id.scrawl_paint_size_rdn_cvv);
        colorTab = findViewById(R.id.scrawl_paint_color_rdn_cvv);
        findViewById(R.id.tv_done_rdn_klq_iux).setOnClickListener(this);

        //颜色拾取器
        colorPicker = new ColorPicker(this);
        colorPicker.listener = new ColorPickerListener(this);

        // A tap on a row goes straight to selectItem, which rebuilds that brush with the current
        // colour and sample size.
        paintList.setOnItemClickListener((parent, view, position, id) -> paintAdapter.selectItem(position));

        colorTab.setOnClickListener(this);
        paintTab.setOnClickListener(this);
        sizeTab.setOnClickListener(this);

        // PenSizeListener receives this activity. The static accessors below give such code access
        // to penColor, drawHelper, paintAdapter and progress.
        sizeSeekBar.setOnSeekBarChangeListener(new PenSizeListener(this));

        // This is the same extra name the image viewer reads. A missing extra yields a null path,
        // which is still passed to loadBitmap.
        final String imgPath = this.getIntent().getStringExtra("KLQ_IUX_IMAGEPATH");
        // Has to be set before the selectItem(0) at the end, which copies it into the first brush.
        penColor = Colors.Palette.accent;

        Bitmap inputBitmap = AppUtils.loadBitmap(imgPath);

        // The helper takes the view and the bitmap together, and every later brush selection goes
        // through it.
        drawHelper = new DoodleHelper(this, drawView, inputBitmap);

        // List order is fixed: index 0 is solid colour, 1 is ink and 2 is the eraser. The first
        // two entries use the same crayon drawable, and all three start black until selectItem
        // recolours the chosen one.
        final List<Settings> displayPainters = new ArrayList<>();
        displayPainters.add(new Settings(Owner.PEN_WATER, R.drawable.crayon_vra_cvs, Color.BLACK, AppUtils.getStringRes(R.string.Solid_color), R.drawable.bl_color_block_bdp_nuy));
        displayPainters.add(new Settings(Owner.PEN_CRAYON, R.drawable.crayon_vra_cvs, Color.BLACK, AppUtils.getStringRes(R.string.Ink), R.drawable.bl_crayon_paint_mnj_lbf));
        displayPainters.add(new Settings(Owner.PEN_ERASER, R.drawable.eraser_wut_dnp, Color.BLACK, AppUtils.getStringRes(R.string.Eraser), R.drawable.bl_eraser_paint_scx_hrp));

        paintAdapter = new PaintAdapter(this, displayPainters);
        paintList.setAdapter(paintAdapter);


        // Inverts the bar position: with max 100 and progress 30, progress becomes 70, the sample
        // size for the first decode. At full bar it is 0, which BitmapFactory treats as 1.
        progress = sizeSeekBar.getMax() - sizeSeekBar.getProgress();

        // Starts in the same state a tap on the brush tab produces.
        highlightTab(paintTab);
        paintList.setVisibility(View.VISIBLE);
        sizeSeekBar.setVisibility(View.GONE);

        // Installs the solid colour brush before any touch. This relies on penColor, progress and
        // drawHelper all being set above.
        paintAdapter.selectItem(0);
    }

    /**
     * Resets all three tabs to black, then colours only the given one, so a single tab is left in
     * the accent colour.
     */
    public final void highlightTab(final TextView tab) {
        sizeTab.setTextColor(Color.BLACK);
        paintTab.setTextColor(Color.BLACK);
        colorTab.setTextColor(Color.BLACK);
        tab.setTextColor(Colors.Palette.accent);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static accessors let code holding an activity reference read its state.
     */
    public static int getPenColor(RdnCvvDoodleActivity activity) {
        return activity.penColor;
    }

    public static DoodleHelper getDoodleHelper(RdnCvvDoodleActivity activity) {
        return activity.drawHelper;
    }

    public static PaintAdapter getPaintAdapter(RdnCvvDoodleActivity activity) {
        return activity.paintAdapter;
    }

    public static int getProgress(RdnCvvDoodleActivity activity) {
        return activity.progress;
    }

    /**
     * Stores the new value on the activity and returns that same value.
     */
    public static int setProgress(RdnCvvDoodleActivity activity, int progress) {
        activity.progress = progress;
        return progress;
    }

    /**
     * Adapter over the brush entries. selectedIndex starts at 0 and decides which row is drawn
     * highlighted.
     */
    public class PaintAdapter extends BaseAdapter {
        public Context context;
        public List<Settings> items;
        public int selectedIndex;

        public PaintAdapter(final Context context, final List<Settings> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the list shows no rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(final int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final ViewHolder viewHolder;
            // A row is inflated and its views cached in a ViewHolder tag only when no recycled row
            // is offered. Recycled rows reuse their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_scrawl_paint_swa, parent, false);
                viewHolder = new ViewHolder();

                viewHolder.icon = convertView.findViewById(R.id.item_scrawl_paint_img_swa);
                viewHolder.title = convertView.findViewById(R.id.item_scrawl_paint_swa);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Only a positive resource id sets the icon, so with 0 a recycled row keeps the icon
            // of whatever row it showed before.
            if (items.get(position).iconResId > 0) {
                viewHolder.icon.setImageDrawable(new TintedDrawable(context.getResources().getDrawable(items.get(position).iconResId), Colors.Palette.accent));
            }
            viewHolder.title.setText(items.get(position).name);

            // Both branches set the title colour and the icon's selected state, so a recycled row
            // cannot keep an old highlight.
            if (selectedIndex == position) {
                viewHolder.title.setTextColor(Colors.Palette.selectedAccent);
                viewHolder.icon.setSelected(true);
            } else {
                viewHolder.title.setTextColor(Color.BLACK);
                viewHolder.icon.setSelected(false);
            }

            return convertView;
        }

        public void selectItem(int position) {
            // With no list the call does nothing, but a position outside the list still throws
            // from get.
            if (items == null) {
                return;
            }

            final Settings brush = items.get(position);
            // The entry's colour is overwritten with the current penColor at each selection.
            brush.color = getPenColor(RdnCvvDoodleActivity.this);
            selectedIndex = position;

            final BitmapFactory.Options options = new BitmapFactory.Options();
            // A value of 4 decodes the sprite at a quarter of its width and height. BitmapFactory
            // rounds such values down to a power of two.
            options.inSampleSize = getProgress(RdnCvvDoodleActivity.this);
            final Bitmap brushBitmap = BitmapFactory.decodeResource(context.getResources(), brush.spriteResId, options);

            // The owner type, decoded sprite and colour go to the helper's brush set in a single
            // applyBrush call.
            getDoodleHelper(RdnCvvDoodleActivity.this).brushes.applyBrush(brush.owner, brushBitmap, brush.color);

            // Redraws the rows so the highlight follows the new selectedIndex.
            notifyDataSetChanged();
        }

        class ViewHolder {
            public ImageView icon;
            public TextView title;

            public ViewHolder() {
            }
        }
    }
    public ExecutorService executor;
    /**
     * Holds the one save job. A non-null value means done was already tapped.
     */
    public Future saveTask;

    @Override
    public void onDestroy() {super.onDestroy();
        // cancel(true) interrupts a running save. shutdown then refuses new tasks and lets idle
        // pool threads end.
        if(saveTask != null) {
            saveTask.cancel(true);
        }
        executor.shutdown();
    }

    /**
     * Draws the view onto a canvas scaled by 2 inside a new ARGB_8888 bitmap, which uses 4 bytes
     * per pixel, so 1000 by 1600 takes 6.4 MB. A zero-sized view makes createBitmap throw
     * IllegalArgumentException.
     */
    public Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth() * 2, view.getHeight() * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(2.0f, 2.0f);
        view.draw(canvas);
        return bitmap;
    }
}
