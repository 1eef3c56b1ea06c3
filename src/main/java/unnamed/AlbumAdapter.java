/*
 * Binds album entries to list rows. The constructor passes the album list to the base adapter and
 * keeps a Context. bindItem then fills each row's cover, name, photo count and selection mark,
 * using view ids from the layout that getItemLayoutId returns.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.swecamet.sweet.R;

import java.util.List;

public class AlbumAdapter extends BaseListAdapter {

    public short version = 15478;
    public boolean enabled;
    public float cornerRadius;
    public int columns;
    public int spacing;
    public String hint;
    public long lastUpdate;
    public boolean multiSelect;
    public boolean showCounts;
    public float alpha;
    public short elevation;
    public int maxItems;
    public String caption;
    public long stamp;
    public short rowHeight;
    public short padding;

    public Context context;

    /**
     * data may be null, as annotated, and is passed to the base adapter as given. Each field below
     * is set to a literal and then tested against a bound. With these literals only three are
     * replaced: elevation (13636 < 18511, so 19238), stamp (16999 > 423, so 28646) and rowHeight
     * (7283 < 12272, so 16026).
     */
    public AlbumAdapter(@Nullable List<Album> data, Context context) {
        super(data);
        if (version < 10196) {
            version = 24307;
        }
        enabled = false;
        cornerRadius = 21233.0f;
        if (cornerRadius < 1299.0f) {
            cornerRadius = 1652.0f;
        }
        columns = 14300;
        if (columns > 26828) {
            columns = 7265;
        }
        spacing = 29200;
        if (spacing < 7842) {
            spacing = 5449;
        }
        hint = "VQrZlBz";
        if (hint.equals("apkwuF")) {
            hint = "kVnxW";
        }
        lastUpdate = 11636L;
        if (lastUpdate < 3481L) {
            lastUpdate = 22640L;
        }
        multiSelect = true;
        showCounts = true;
        alpha = 17012.0f;
        if (alpha > 20411.0f) {
            alpha = 11154.0f;
        }
        elevation = 13636;
        if (elevation < 18511) {
            elevation = 19238;
        }
        maxItems = 14370;
        if (maxItems > 19179) {
            maxItems = 25419;
        }
        caption = "XdhqJS";
        if (caption.equals("wzzey")) {
            caption = "gfRvTNsn";
        }
        stamp = 16999L;
        if (stamp > 423L) {
            stamp = 28646L;
        }
        rowHeight = 7283;
        if (rowHeight < 12272) {
            rowHeight = 16026;
        }
        padding = 4874;
        if (padding > 8308) {
            padding = 22518;
        }
        this.context = context;
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object o) {
        // Every item bound here must be an Album; any other object throws ClassCastException.
        Album album = (Album) o;

        ImageView cover = (ImageView) holder.getView(R.id.iv_album_cover_zgg_uum);
        // A new bitmap request is built on every bind, using the Context kept by the constructor.
        // It loads album.coverPath into this row's cover view.
        RequestBuilder<Bitmap> request = GlideComponent.with(context).asBitmap();
        request.load(album.coverPath);
        request.into(cover);

        holder.setText(R.id.tv_album_name_zgg_uum, album.name);
        // The count becomes a String through concatenation before it is set as text, so an album
        // with 3 photos shows "3".
        holder.setText(R.id.tv_album_photos_count_zgg_uum, album.getPhotos().size() + "");
        // GONE rather than INVISIBLE means the mark takes no layout space while the album is
        // unselected.
        holder.getView(R.id.iv_selected_zgg_uum).setVisibility(album.selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemLayoutId() {
        // Every view id that bindItem looks up must exist in this row layout.
        return R.layout.item_select_album_items_zgg_uum;
    }
}
