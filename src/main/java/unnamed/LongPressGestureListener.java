/*
 * On a long press, writes LONG_TAP as the gesture type and turns tracking on, both straight into
 * the shared controller, so later touch handling sees them. Other gestures keep the base
 * listener's empty defaults.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Marks the controller as tracking once the finger has been held down long enough. */
public class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LongPressTouchController controller;

    public LongPressGestureListener(LongPressTouchController controller) {
        this.controller = controller;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        controller.gestureType = TouchController.GestureType.LONG_TAP;
        controller.tracking = true;
    }
}
