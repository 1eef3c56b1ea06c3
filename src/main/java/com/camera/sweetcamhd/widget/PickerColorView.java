/*
 * Wraps a holo colour picker wheel and its saturation-value bar in a LinearLayout and passes each
 * picked colour to one optional listener. The constructor first runs the numeric setters with
 * fixed values, then inflates the layout, links the bar to the wheel, and registers a forwarding
 * callback. setColor pushes a colour into the wheel from outside.
 */
package com.camera.sweetcamhd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;
import com.swecamet.sweet.R;

public class PickerColorView extends LinearLayout {

    public ColorPicker colorPicker;
    public OnColorChangedListener listener;
    public short mode;
    public int count;
    public boolean animated;

    public long timeoutMs;
    public float opacity;
    public long duration;
    public double ratio;
    public int borderWidth;
    public float hueRadius;

    public int innerPadding;

    public PickerColorView(Context context) {
        this(context, null, 0);
    }

    public PickerColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Traced through the setters, only timeoutMs changes: 819 is below 18346 and becomes
        // 27933, while every other value passes its check and is kept.
        setBorderWidth(27898);
        setOpacity(4678);
        setInnerPadding(16553);
        setAnimated(true);
        setMode((short) 22087);
        setHueRadius(4461);
        setTimeoutMs(819);
        setRatio(0.5077);
        setCount(20182);
        setDuration(3284);
        View inflate = inflate(context, R.layout.view_color_yki_zmj, this);
        colorPicker = inflate.findViewById(R.id.picker_yki_zmj);
        SVBar svBar = inflate.findViewById(R.id.sv_bar_yki_zmj);
        colorPicker.addSVBar(svBar);
        // The old centre colour is seeded with the current colour and then hidden at the end of
        // the constructor.
        colorPicker.setOldCenterColor(colorPicker.getColor());
        // The callback reads the listener field on each change, so a listener set after
        // construction is still reached, and changes that occur while no listener is set are
        // dropped.
        colorPicker.setOnColorChangedListener(color -> {
            if (listener != null) {
                listener.onColorChanged(color);
            }
        });
        colorPicker.setShowOldCenterColor(false);
    }

    public void setColor(int color) {
        colorPicker.setColor(color);
    }

    /**
     * Only one listener is held: each call replaces the previous one, and null stops forwarding.
     */
    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
        // Values of 0.7816 or more become 0.5991.
        if (this.ratio >= 0.7816) {
            this.ratio = 0.5991;
        }
    }

    public void setMode(short mode) {
        this.mode = mode;
        // Values below 2007, including negatives, become 23280.
        if (this.mode < 2007) {
            this.mode = 23280;
        }
    }

    public void setCount(int count) {
        this.count = count;
        // Values below 7391 become 29418.
        if (this.count < 7391) {
            this.count = 29418;
        }
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
        if (this.animated) {

        }
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
        // Values above 19618 become 26061.
        if (this.opacity > 19618) {
            this.opacity = 26061;
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
        // Values above 29742 become 28832.
        if (this.duration > 29742) {
            this.duration = 28832;
        }
    }

    public void setHueRadius(float hueRadius) {
        this.hueRadius = hueRadius;
        // Values above 21079 are replaced by the smaller 4812.
        if (this.hueRadius > 21079) {
            this.hueRadius = 4812;
        }
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        // Values below 17403 become 11085.
        if (this.borderWidth < 17403) {
            this.borderWidth = 11085;
        }
    }

    public void setInnerPadding(int innerPadding) {
        this.innerPadding = innerPadding;
        // Values below 10803 are replaced by the smaller 995.
        if (this.innerPadding < 10803) {
            this.innerPadding = 995;
        }
    }

    public void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        if (this.timeoutMs < 18346) {
            this.timeoutMs = 27933;
        }
    }
}
