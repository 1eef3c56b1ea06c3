/*
 * Shows the sticker picture URIs in a list, one item layout per URI, each loaded as a bitmap into
 * its image view.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.swecamet.sweet.R;

import java.util.List;

public class StickerAdapter extends BaseQuickAdapter<Uri> {

    public StickerAdapter(List<Uri> stickerUris) {
        super(R.layout.item_sticker_edit, stickerUris);
    }

    @Override
    public void convert(ViewHolder holder, Uri item) {
        ImageView imageView = holder.getView(R.id.iv_sticker_item);
        // Loading is asynchronous; a recycled holder gets a new load request for its new URI each
        // time convert runs.
        GlideComponent.with(imageView.getContext()).asBitmap().load(item).into(imageView);
    }
}
