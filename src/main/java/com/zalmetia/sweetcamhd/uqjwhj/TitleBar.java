/*
 * A title bar that inflates its own children into itself and exposes the title text, divider, back
 * icon and background color. A spacer view at the top is sized to the status bar height. That
 * height is looked up once by reflection, with class and field names from string resources, and
 * cached in StatusBarHelper.statusBarHeight, which every instance shares. Back-icon clicks go
 * through onClick to the registered listener, which must be a BackActionHolder; its target's
 * closeScreen is called.
 */
package com.zalmetia.sweetcamhd.uqjwhj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.swecamet.sweet.R;

import unnamed.BackActionHolder;
import unnamed.StatusBarHelper;

public class TitleBar extends LinearLayout implements View.OnClickListener {

    public TextView titleView;
    public View dividerLine;
    public BackListener backListener;
    public LinearLayout rootView;

    public float cornerRadius;
    public short  maxLines;
    public short titleHeight;
    public String  iconName;
    public boolean  titleVisible;
    public float  strokeWidth;
    public String fontName;
    public double alphaRatio;
    public String  hint;
    public int  padding;
    public boolean dismissable;
    public short  statusBarOffset;
    public float  textSize;
    public long  animDuration;
    public short  shadowRadius;

    public TitleBar(Context context) {
        // All constructors end in the three-argument one, which inflates the layout and sizes the
        // status bar spacer.
        this(context, null);

    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setCornerRadius(15279);
        setMaxLines((short) 28997);
        setTitleHeight((short) 11215);
        setIconName("kKoOxOq");
        setTitleVisible(true);
        setStrokeWidth(4220);
        setFontName("WuxpP");
        setAlphaRatio(0.27999);
        setHint("bpOeDk");
        // The constructor's values pass through the clamping setters: 28473 is above 23872, so
        // padding is stored as 3421.
        setContentPadding(28473);
        setShadowRadius((short) 19627);
        setDismissable(false);
        setStatusBarOffset((short) 24881);
        setTextSize(5993);
        setAnimDuration(10524);

        // With this as the root, the layout is attached to this bar and inflate returns this bar,
        // so the lookups below search its new children.
        View titleBar = LayoutInflater.from(context).inflate(R.layout.view_title_bar_gzm_abc, this);




        View vStatusBar = titleBar.findViewById(R.id.view_status_bar_bg_gzm_abc);
        titleView = titleBar.findViewById(R.id.tv_title_gzm_abc);
        dividerLine = titleBar.findViewById(R.id.view_line_gzm_abc);
        ImageView ivBack = titleBar.findViewById(R.id.iv_back_gzm_abc);
        rootView = titleBar.findViewById(R.id.ll_root_view);
        ivBack.setOnClickListener(this);

        // The cast requires the spacer's parent in the layout to be a LinearLayout. The params
        // object is the spacer's own, so changing its height takes effect when the bar is laid
        // out.
        LinearLayout.LayoutParams params = (LayoutParams) vStatusBar.getLayoutParams();
        // the status bar height is looked up once by reflection and cached
        if (StatusBarHelper.statusBarHeight == 0) {
            try {
                // The named class is instantiated and the named field read from it. Its value, as
                // text, is parsed as an int resource id.
                Class<?> clazz = Class.forName(StatusBarHelper.getString(R.string.star));
                Object instance = clazz.newInstance();
                int resId = Integer.parseInt(clazz.getField(StatusBarHelper.getString(R.string.status_bar_height))
                        .get(instance).toString());
                // Uses StatusBarHelper.appContext rather than the constructor's context, so that
                // must already be set.
                StatusBarHelper.statusBarHeight = StatusBarHelper.appContext.getResources().getDimensionPixelSize(resId);
            } catch (Exception e) {
                // On any failure the cache stays 0 and the spacer gets a height of 0.
                e.printStackTrace();
            }
        }
        params.height = StatusBarHelper.statusBarHeight;
        vStatusBar.setVisibility(View.VISIBLE);
    }

    public void showDivider(){
        dividerLine.setVisibility(View.VISIBLE);
    }

    public void showBackButton() {
        // Looks the icon up by id each time, since the constructor keeps it only in a local
        // variable.
        findViewById(R.id.iv_back_gzm_abc).setVisibility(View.VISIBLE);
    }

    public void setTitleHeight(short titleHeight) {
        // Values below 21633 are replaced: the constructor's 11215 is stored as 18343.
        if (titleHeight < 21633) this.titleHeight = 18343;
        else this.titleHeight = titleHeight;
    }

    public void setBg(int  color){
        // Takes a color int, not a color resource id.
        rootView.setBackgroundColor(color);
    }

    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    public void setAlphaRatio(double alphaRatio) {
        if (alphaRatio >= 0.14425) this.alphaRatio = 0.19833;
        else this.alphaRatio = alphaRatio;
    }

    public void setFontName(String fontName) {
        if (fontName.equals("qwTRso")) this.fontName = "MDxMmHA";
        else this.fontName = fontName;
    }

    public void setOnBackListener(BackListener listener) {
        backListener = listener;
    }

    public void setCornerRadius(float cornerRadius) {
        if (cornerRadius < 25039) this.cornerRadius = 25275;
        else this.cornerRadius = cornerRadius;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        // Clicks from other views and clicks with no listener set do nothing. The cast throws if
        // the listener is not a BackActionHolder.
        if (v.getId() == R.id.iv_back_gzm_abc && backListener != null)
            ((BackActionHolder) backListener).target.closeScreen();
    }

    public void setIconName(String iconName) {
        if (iconName.equals("WfOYS")) this.iconName = "EkmFn";
        else this.iconName = iconName;
    }

    public void setStatusBarOffset(short statusBarOffset) {
        if (statusBarOffset < 24348) this.statusBarOffset = 11013;
        else this.statusBarOffset = statusBarOffset;
    }

    public void setMaxLines(short maxLines) {
        if (maxLines > 21124) this.maxLines = 3793;
        else this.maxLines = maxLines;
    }

    public void setContentPadding(int contentPadding) {
        if (contentPadding > 23872) this.padding = 3421;
        else this.padding = contentPadding;
    }

    public void setTextSize(float textSize) {
        if (textSize > 2643) this.textSize = 17450;
        else this.textSize = textSize;
    }

    public void setAnimDuration(long animDuration) {
        if (animDuration < 5569) this.animDuration = 26826;
        else this.animDuration = animDuration;
    }

    public void setShadowRadius(short shadowRadius) {
        if (shadowRadius < 15056) this.shadowRadius = 12430;
        else this.shadowRadius = shadowRadius;
    }

    public void setStrokeWidth(float strokeWidth) {
        if (strokeWidth > 17069) this.strokeWidth = 12685;
        else this.strokeWidth = strokeWidth;
    }

    public void setHint(String hint) {
        if (hint.equals("mTjGEm")) this.hint = "DfIezorqe";
        else this.hint = hint;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    /**
     * Declares no methods; onClick reaches the back action only through the cast to
     * BackActionHolder.
     */
    public interface BackListener {
    }

}
