/*
 * Handles a tap on a photo's check view by toggling that photo in the shared
 * PhotoSelection.selected collection. It then updates the check background, flips the photo's
 * enabled flag, refreshes the adapter and notifies the adapter's selection listener if one is set.
 * In single mode, a new pick first clears earlier selections. A pick is refused silently once the
 * selected count reaches the adapter's maximum.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.app.sweetcamhd.model.PhotoBean;
import com.swecamet.sweet.R;

public class PhotoSelectListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final PhotoBean photo;
    public final TextView checkView;

    public PhotoSelectListener(PhotoAdapter adapter, PhotoBean photoBean, TextView textView) {
        this.adapter = adapter;
        this.photo = photoBean;
        this.checkView = textView;
    }

    @Override
    public void onClick(View view) {
        int background;
        if (this.photo.enabled) {
            PhotoSelection.selected.remove(this.photo);
            background = R.drawable.bg_select_false_photos_oem_tso;
        } else {
            if (PhotoAdapter.isSingleMode(this.adapter)) {
                PhotoSelection.selected.clear();
            }
            if (PhotoSelection.getSelectedCount() >= PhotoAdapter.getMaxCount(this.adapter)) {
                // Returning here leaves the flag, background and adapter untouched, and no
                // listener is called.
                return;
            }
            PhotoSelection.selected.add(this.photo);
            background = R.drawable.bg_select_true_photos_ycw_hhw;
        }
        this.checkView.setBackgroundResource(background);
        // Flipped after either branch, so the flag follows the photo's membership in the
        // selection.
        this.photo.enabled = !this.photo.enabled;
        this.adapter.notifyDataSetChanged();
        if (PhotoAdapter.getListener(this.adapter) != null) {
            ((SelectionChangeListener) PhotoAdapter.getListener(this.adapter)).onSelectionChanged();
        }
    }
}
