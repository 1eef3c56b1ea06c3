/*
 * Plain holder for one album's name, cover path and photo list; the album click handler flips
 * selected to mark the chosen row.
 */
package unnamed;

import com.app.sweetcamhd.model.PhotoBean;

import java.util.List;

/**
 * One folder of the media store (or all photos), shown as a row of the album list.
 */
public class Album {
    public final String name;
    public final String coverPath;
    public final List<PhotoBean> photos;
    public boolean selected;

    public Album(String name, String coverPath, List<PhotoBean> photos) {
        this.name = name;
        this.coverPath = coverPath;
        this.photos = photos;
    }

    public List<PhotoBean> getPhotos() {
        return photos;
    }
}
