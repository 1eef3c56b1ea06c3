/*
 * A bottom popup with a horizontal list built over the editor's filterItems.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sweetcamhd.activity.ImageEditActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.swecamet.sweet.R;

/**
 * 图片编辑-滤镜: the editor's filter list; a tap applies that filter.
 */
public class EffectPanel extends BaseConfig {
    public RecyclerView recyclerView;

    public EffectPanel(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        // The cast fails unless the host is an ImageEditActivity.
        final ImageEditActivity activity = (ImageEditActivity) getHostActivity();
        // If createView runs during super(context), recyclerView is already set here; a field
        // initialiser would run afterwards and overwrite it.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Each row shows the filter type's name, or the none string when the type is null.
        BaseQuickAdapter<FilterItem> adapter = new BaseQuickAdapter<FilterItem>(R.layout.item_effect_edit, activity.filterItems) {
            @Override
            public void convert(ViewHolder holder, FilterItem item) {
                ((TextView) holder.getView(R.id.txt_effect_name)).setText(
                        item.filterType == null ? activity.getString(R.string.effect_none) : item.filterType.name());
            }
        };
        // The adapter is built over activity.filterItems itself, so the position is also the index
        // into that list.
        adapter.setOnItemClickListener((a, view, position) -> activity.applyFilterAt(position));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View createView() {
        View contentView = inflateView(R.layout.pop_rv_efe_fci);
        recyclerView = contentView.findViewById(R.id.recyclerView_efe_fci);
        return contentView;
    }
}
