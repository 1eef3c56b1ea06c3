/*
 * A single static list shared across the process; getSelectedCount reads its size.
 */
package unnamed;

import com.app.sweetcamhd.model.PhotoBean;

import java.util.ArrayList;

/**
 * The picker's selection, in the order the photos were picked.
 */
public class PhotoSelection {
    public static ArrayList<PhotoBean> selected = new ArrayList<>();

    public static int getSelectedCount() {
        return selected.size();
    }
}
