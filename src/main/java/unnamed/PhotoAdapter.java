/*
 * Binds each PhotoBean in the picker grid by loading a thumbnail, deriving the photo's enabled
 * flag from the shared PhotoSelection, and painting the check to match. Each bind attaches a new
 * PhotoSelectListener, so a recycled row acts on the photo it now shows. Static accessors expose
 * the single-pick flag, the activity's maxCount and the item click listener to the helper classes.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.app.sweetcamhd.model.PhotoBean;
import com.swecamet.sweet.R;
import com.zalmetia.sweetcamhd.cpnpvk.KlqIuxPhotosActivity;

import java.util.List;

/**
 * The picker's photo grid: a thumbnail and a check that selects through PhotoSelectListener.
 */
public class PhotoAdapter extends BaseListAdapter {
    public final KlqIuxPhotosActivity activity;
    /**
     * False unless set by a caller; isSingleMode reads it for the select listener.
     */
    public boolean singlePick;

    public PhotoAdapter(@Nullable List<PhotoBean> data, KlqIuxPhotosActivity activity) {
        super(data);
        this.activity = activity;
    }

    public static boolean isSingleMode(PhotoAdapter adapter) {
        return adapter.singlePick;
    }

    public static int getMaxCount(PhotoAdapter adapter) {
        return adapter.activity.maxCount;
    }

    public static OnItemClickListener getListener(PhotoAdapter adapter) {
        return adapter.onItemClickListener;
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object o) {
        PhotoBean photo = (PhotoBean) o;
        // override(240, 240) asks for a small bitmap sized for the grid cell rather than the full
        // image.
        GlideComponent.with(activity).asBitmap().apply(new LoadOptions().override(240, 240))
                .load(photo.url).into((ImageView) holder.getView(R.id.iv_photo_klq_iux));
        // The shared selection decides the check, so a photo that a single pick or clear left out
        // shows and acts unselected.
        photo.enabled = PhotoSelection.selected.contains(photo);
        TextView check = (TextView) holder.getView(R.id.tv_select_klq_iux);
        check.setBackgroundResource(photo.enabled ? R.drawable.bg_select_true_photos_ycw_hhw : R.drawable.bg_select_false_photos_oem_tso);
        check.setOnClickListener(new PhotoSelectListener(this, photo, check));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_photos_klq_iux;
    }
}
