/*
 * Keeps the edit view's sticker list ordered by the last touch, since the list order is the order
 * it draws and tests stickers in.
 */
package unnamed;

import com.camera.sweetcamhd.widget.BeautifyImageEditView;

/**
 * The edit view's answer to sticker touches: a touched sticker comes to the front, so it is drawn
 * and dragged above the others.
 */
public class StickerListener {
    public final BeautifyImageEditView view;

    public StickerListener(BeautifyImageEditView view) {
        this.view = view;
    }

    public void onStickerTouchedDown(Sticker sticker) {
        // Removing first means the sticker is never held twice; a sticker that was not in the list
        // is still added at the end.
        view.stickerView.stickers.remove(sticker);
        view.stickerView.stickers.add(sticker);
    }
}
