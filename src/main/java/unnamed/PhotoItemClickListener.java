/*
 * Routes a row tap through the row's check view, so taps and check clicks share one selection
 * path. It shows the done button while any photo is selected and hides it otherwise.
 */
package unnamed;

import android.view.View;

import com.swecamet.sweet.R;
import com.zalmetia.sweetcamhd.cpnpvk.KlqIuxPhotosActivity;

/**
 * A tap on a photo selects it like its check does; a selection change shows or hides the done
 * button.
 */
public class PhotoItemClickListener implements BaseListAdapter.OnItemClickListener, SelectionChangeListener {
    public final KlqIuxPhotosActivity activity;

    public PhotoItemClickListener(KlqIuxPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseListAdapter adapter, View view, int position) {
        // performClick runs the check's own listener; the row must contain tv_select_klq_iux, or
        // this throws.
        view.findViewById(R.id.tv_select_klq_iux).performClick();
    }

    @Override
    public void onSelectionChanged() {
        if (PhotoSelection.getSelectedCount() == 0) {
            KlqIuxPhotosActivity.hideDoneButtonOf(activity);
        } else {
            KlqIuxPhotosActivity.showDoneButton(activity);
        }
    }
}
