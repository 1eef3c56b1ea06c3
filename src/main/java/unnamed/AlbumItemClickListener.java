/*
 * Click handler for the album list of KlqIuxPhotosActivity, reaching the activity's adapters and
 * title text through its static accessors.
 */
package unnamed;

import android.view.View;

import com.zalmetia.sweetcamhd.cpnpvk.KlqIuxPhotosActivity;

/**
 * A tap on an album marks it, shows its photos and name, and slides the list out.
 */
public class AlbumItemClickListener implements BaseListAdapter.OnItemClickListener {
    public final KlqIuxPhotosActivity activity;

    public AlbumItemClickListener(KlqIuxPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseListAdapter adapter, View view, int position) {
        AlbumAdapter albumAdapter = KlqIuxPhotosActivity.getAlbumAdapter(activity);
        // Clears every flag first, so after the rebind only the tapped album stays marked.
        for (Object album : albumAdapter.data) {
            ((Album) album).selected = false;
        }
        Album album = (Album) albumAdapter.data.get(position);
        album.selected = true;
        albumAdapter.notifyDataSetChanged();
        KlqIuxPhotosActivity.getSelectAlbumText(activity).setText(album.name);
        // Hands the album's own list to the photo adapter as is, without copying it.
        KlqIuxPhotosActivity.getPhotoAdapter(activity).setNewData(album.getPhotos());
        // Passes false to the activity's album animation; AlbumAnimatorListener hides the album
        // layout when that animation ends.
        KlqIuxPhotosActivity.animateAlbumOf(activity, false);
    }
}
