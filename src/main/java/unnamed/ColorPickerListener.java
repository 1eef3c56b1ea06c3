/*
 * Listens for colour picks in the doodle screen and makes each pick the pen colour.
 */
package unnamed;

import com.camera.sweetcamhd.widget.PickerColorView;
import com.zalmetia.sweetcamhd.cpnpvk.RdnCvvDoodleActivity;

/**
 * The picked colour becomes the pen colour, and the selected pen is applied again with it.
 */
public class ColorPickerListener implements PickerColorView.OnColorChangedListener {
    public final RdnCvvDoodleActivity activity;

    public ColorPickerListener(RdnCvvDoodleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        // The colour is stored first so that reselecting the current pen below picks up the new
        // value.
        activity.penColor = color;
        RdnCvvDoodleActivity.PaintAdapter adapter = RdnCvvDoodleActivity.getPaintAdapter(activity);
        // Selecting the already selected index reapplies that pen, now with the new colour.
        adapter.selectItem(adapter.selectedIndex);
    }
}
