/*
 * Turns the size bar's position, inverted, into the activity's progress value. It then selects the
 * current pen again so that the new value takes effect. Both user drags and changes made in code
 * go through this path.
 */
package unnamed;

import android.widget.SeekBar;

import com.zalmetia.sweetcamhd.cpnpvk.RdnCvvDoodleActivity;

/**
 * The size bar, inverted into the stamp's sample size; the selected pen is applied again with it.
 */
public class PenSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final RdnCvvDoodleActivity activity;

    public PenSizeListener(RdnCvvDoodleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: with max 100, progress 30 stores 70, so dragging right lowers the stored value.
        RdnCvvDoodleActivity.setProgress(activity, seekBar.getMax() - progress);
        RdnCvvDoodleActivity.PaintAdapter adapter = RdnCvvDoodleActivity.getPaintAdapter(activity);
        adapter.selectItem(adapter.selectedIndex);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
