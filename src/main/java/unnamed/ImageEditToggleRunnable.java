/*
 * Runnable that unlocks stickers when run, by calling setStickersLocked(false) on the image view
 * of the host's ImageEditActivity.
 */
package unnamed;

import com.app.sweetcamhd.activity.ImageEditActivity;

public class ImageEditToggleRunnable implements Runnable {
   public final ImageEditHost host;

   @Override
   public void run() {
      ImageEditActivity.getImageView(this.host.activity).setStickersLocked(false);
   }
   public ImageEditToggleRunnable(final ImageEditHost host) {
      this.host = host;
   }
}
