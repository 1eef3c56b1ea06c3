/*
 * Runnable that calls updateViewScale on the CardSliderLayoutManager it holds, so the rescaling
 * can be handed off as a task.
 */
package unnamed;

import com.ramotion.cardslider.CardSliderLayoutManager;

public class CardSliderRunnable implements Runnable {
   public final CardSliderLayoutManager manager;

   public CardSliderRunnable(final CardSliderLayoutManager manager) {
      this.manager = manager;
   }

   @Override
   public void run() {
      this.manager.updateViewScale();
   }
}
