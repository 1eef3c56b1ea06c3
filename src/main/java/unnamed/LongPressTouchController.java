/*
 * Passes every touch event to a GestureDetector with long press enabled. While tracking is true,
 * it copies the event's position into the first point and consumes the event; otherwise it returns
 * false.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public class LongPressTouchController extends TouchController {
    public GestureDetector gestureDetector;
    public boolean tracking;

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Each ACTION_DOWN resets tracking, so a new gesture starts untracked. The detector runs
        // before the check, so a change it makes counts for the same event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) tracking = false;
        gestureDetector.onTouchEvent(event);
        if (tracking) {
            points[0].x = event.getX();
            points[0].y = event.getY();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public float interpolate(float current, float value, float max) {
        return 0;
    }

    public LongPressTouchController(@NonNull TouchController.Host host) {
        super(host, 1);
        this.gestureDetector = new GestureDetector(host.getContext(), new LongPressGestureListener(this));
        this.gestureDetector.setIsLongpressEnabled(true);
    }
}
