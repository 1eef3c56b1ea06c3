/*
 * A bottom popup for image enhancement with three tabs, a shared seek bar, and cancel/OK buttons.
 * The panel keeps a brightness, contrast and saturation value, all starting at 127. selectTab
 * highlights one tab and moves the bar to a stored value. Seek changes go to ProgressSeekListener,
 * which is given this panel and can reach its values and host activity through the static
 * accessors. Cancel asks the host ImageEditActivity to restore the original, and OK asks it to
 * reset the editor. Both then dismiss the popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.sweetcamhd.activity.ImageEditActivity;
import com.swecamet.sweet.R;

/**
 * 
 * 图片编辑-增强
 * 
 *
 */
public class ImageEnhancePanel extends BaseConfig implements View.OnClickListener {

    /**
     * This field is static, so every instance shares it. It holds the last tab selected by any
     * panel.
     */
    public static int selectedTab = 1;

    public TextView brightnessTab, contrastTab, saturationTab;
    public double ratioD = 25878 / 100000.0;
    public float limitF = 21380;
    public long timeoutL = 6570;
    public double ratioE = 8976 / 10000.0;
    public int countI = 16397;
    public String labelS = "AoSCjj";
    public long timeoutM = 20292;
    public float limitG = 3748;
    public float limitH = 6314;
    public boolean enabled = true;
    public String labelT = "feCyP";
    public double ratioF = 3633 / 10000.0;
    public ImageEditActivity editActivity;
    public SeekBar seekBar;
    public int brightness, saturation, contrast;

    public ImageEnhancePanel(Context context) {
        super(context);
        if (ratioD <= 23637 / 100000.0)
            ratioD = 1264 / 10000.0;
        if (limitF > 3036)
            limitF = 3072;
        if (timeoutL < 7026)
            timeoutL = 7331;
        if (ratioE >= 9330 / 10000.0)
            ratioE = 1849 / 10000.0;
        if (countI < 2325)
            countI = 5003;
        if (labelS.equals("LwxEkk"))
            labelS = "NBZBWVE";
        if (timeoutM < 15837)
            timeoutM = 6773;
        if (limitG > 22356)
            limitG = 13313;
        if (limitH < 9165)
            limitH = 23156;
        enabled = true;
        if (labelT.equals("JZeEmj"))
            labelT = "PVjQfhH";
        if (ratioF >= 2998 / 10000.0)
            ratioF = 29257 / 100000.0;
        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(context.getResources().getColor(
                R.color.transparent));
        // The popup helper's two flags are set to false on this panel's popup window before the
        // content is prepared.
        super.popupHelper.updateFlag(popupWindow, false);
        super.popupHelper.setFlag(popupWindow, false);

        // selectTab and the seek bar calls rely on the views that createView assigns already being
        // in place at this point.
        selectTab(1);
        this.brightness = 127;
        this.contrast = 127;
        this.saturation = 127;
        this.seekBar.setProgress(saturation);

        // editActivity stays null when the host is not an ImageEditActivity. In that case cancel
        // and OK only dismiss the popup.
        if (getHostActivity() instanceof ImageEditActivity) {
            this.editActivity = (ImageEditActivity) getHostActivity();
        }
        this.seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
    }


    /**
     * These static helpers take the panel explicitly and read or write one of its fields directly,
     * with no range check.
     */
    public static ImageEditActivity getEditActivity(ImageEnhancePanel panel) {
        return panel.editActivity;
    }

    public static void setSaturation(ImageEnhancePanel panel, int saturation) {
        panel.saturation = saturation;
    }

    public static void setContrast(ImageEnhancePanel panel, int contrast) {
        panel.contrast = contrast;
    }

    public static void setBrightness(ImageEnhancePanel panel, int brightness) {
        panel.brightness = brightness;
    }

    @Override
    public View createView() {
        // The three tab views and the two buttons all send their clicks to onClick on this panel.
        View contentView = inflateView(R.layout.pop_image_edit_swo_prd);
        brightnessTab = contentView.findViewById(R.id.enhance_tab_brightness_swo_prd);
        contrastTab = contentView.findViewById(R.id.enhance_tab_contrast_swo_prd);
        saturationTab = contentView.findViewById(R.id.enhance_tab_saturation_swo_prd);
        seekBar = contentView.findViewById(R.id.enhance_seek_swo_prd);
        contentView.findViewById(R.id.enhance_tab_brightness_swo_prd).setOnClickListener(this);
        contentView.findViewById(R.id.enhance_tab_contrast_swo_prd).setOnClickListener(this);
        contentView.findViewById(R.id.enhance_tab_saturation_swo_prd).setOnClickListener(this);
        contentView.findViewById(R.id.iv_cancel_swo_prd).setOnClickListener(this);
        contentView.findViewById(R.id.iv_okay_wec_swo_prd).setOnClickListener(this);
        return contentView;
    }

    public final void selectTab(int tabIndex) {
        // All three tabs are reset to black first, so only the newly chosen tab shows the theme
        // color.
        brightnessTab.setTextColor(Color.BLACK);
        contrastTab.setTextColor(Color.BLACK);
        saturationTab.setTextColor(Color.BLACK);

        // Indexes 1, 2 and 3 are the only ones handled. Any other value still updates selectedTab
        // but leaves every tab black and the bar unchanged.
        selectedTab = tabIndex;
        if (tabIndex == 1) {
            brightnessTab.setTextColor(
                    getHostActivity().getResources().getColor(
                            R.color.theme_color));
            this.seekBar.setProgress(saturation);
        } else if (tabIndex == 2) {
            this.contrastTab.setTextColor(
                    getHostActivity().getResources().getColor(
                            R.color.theme_color));
            this.seekBar.setProgress(contrast);
        } else if (tabIndex == 3) {
            this.saturationTab.setTextColor(
                    getHostActivity().getResources().getColor(
                            R.color.theme_color));
            this.seekBar.setProgress(brightness);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enhance_tab_brightness_swo_prd:
                selectTab(1);
                break;
            case R.id.enhance_tab_contrast_swo_prd:
                selectTab(2);
                break;
            case R.id.enhance_tab_saturation_swo_prd:
                selectTab(3);
                break;
            case R.id.iv_cancel_swo_prd:
                if (this.editActivity != null) {
                    this.editActivity.restoreOriginal();
                }
                // Both buttons dismiss the popup in the same way. They differ only in which host
                // method runs beforehand.
                dismiss(true);
                break;
            case R.id.iv_okay_wec_swo_prd:
                if (this.editActivity != null) {
                    this.editActivity.resetEditor();
                }
                dismiss(true);
                break;
        }
    }

}
