/*
 * Forwards a tap on the sticker list to the panel, which loads the tapped URI.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class StickerClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final StickerPickerPanel panel;

    public StickerClickListener(StickerPickerPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes panel.stickerUris directly, so that list must stay in the same order as
        // the adapter's items.
        panel.loadSticker(panel.stickerUris.get(position));
    }
}
