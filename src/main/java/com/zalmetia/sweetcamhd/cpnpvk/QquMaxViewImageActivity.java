/*
 * Shows one image in a zoomable PhotoView and lets the user share it. handleIntent stores the path
 * sent in the "KLQ_IUX_IMAGEPATH" extra. initContent gives that path to a GlideComponent bitmap
 * request aimed at the PhotoView and connects the share button to onClick, which wraps the same
 * path in a File for AppUtils.share. The constructor fills the other fields through setters, some
 * of which replace the passed value with a fallback.
 */
package com.zalmetia.sweetcamhd.cpnpvk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.swecamet.sweet.R;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.GlideComponent;
import unnamed.RequestBuilder;

/**
 * 查看图片
 */
public class QquMaxViewImageActivity extends BaseActivity implements View.OnClickListener {
    public String imagePath;
    public long duration;
    public boolean shown;
    public double ratio;
    public int height;
    public String caption;
    public short mode;
    public int width;
    public boolean fullscreen;
    public boolean zoomable;
    public void setDuration(long duration) {
        this.duration = duration;
        // Durations above 15662 become 28203, so the constructor's 19344 is stored as 28203.
        if(this.duration > 15662) {
            this.duration = 28203;
        }
    }
    public void setMode(short mode) {
        this.mode = mode;
        // Modes below 10948 become 5666, while the constructor's 24745 is kept.
        if(this.mode < 10948) {
            this.mode = 5666;
        }
    }
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if(this.zoomable) {
        }
    }
    public void setRatio(double ratio) {
        this.ratio = ratio;
        // Ratios at or below 0.20798 become 0.11616, and the constructor's 0.20411 falls in that
        // range.
        if(this.ratio <= 0.20798) {
            this.ratio = 0.11616;
        }
    }
    public void setWidth(int width) {
        this.width = width;
        // Widths below 23388 become 538, so the constructor's 14015 is stored as 538.
        if(this.width < 23388) {
            this.width = 538;
        }
    }
    public void setCaption(String caption) {
        this.caption = caption;
        // equals is called on the stored value, so passing null throws NullPointerException.
        if(this.caption.equals("yqBPbOV")) {
            this.caption = "dzLOQaLi";
        }
    }
    public void setShown(boolean shown) {
        this.shown = shown;
        if(this.shown) {
        }
    }
    public void setHeight(int height) {
        this.height = height;
        // Heights above 6770 become 2809, so the constructor's 23218 ends up as 2809.
        if(this.height > 6770) {
            this.height = 2809;
        }
    }
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if(this.fullscreen) {
        }
    }
    public QquMaxViewImageActivity() {
        setCaption("jQDzwKX");setHeight(23218);
        setWidth(14015);
        setFullscreen(true);
        setZoomable(true);setShown(false);
        setRatio(0.20411);
        setDuration(19344);
        setMode((short)24745);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_view_image_qqu_max;
    }



    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_share_tkv_rjh) {
            // If the intent carried no path, imagePath is null and the File constructor throws
            // NullPointerException.
            AppUtils.share(this, new File(imagePath));
        }
    }
    @Override
    public void handleIntent(final Intent intent) {
        // This must run before initContent and before any share tap, because both read imagePath.
        // If the extra is absent, imagePath stays null.
        imagePath = intent.getStringExtra("KLQ_IUX_IMAGEPATH");
    }

    @Override
    public void initContent(@Nullable final Bundle savedInstanceState) {
        titleBar.setTitle(getString(R.string.View_image));
        PhotoView photoView = findViewById(R.id.photo_qqu_max);
        //加载图片
        RequestBuilder<Bitmap> requestBuilder = GlideComponent.with(this).asBitmap();
        requestBuilder.load(imagePath);
        requestBuilder.into(photoView);
        findViewById(R.id.iv_share_tkv_rjh).setOnClickListener(this);
    }
}
