/*
 * Turns scroll events into a zoom scale on a CameraGestureHandler. It picks the axis from the
 * first scroll event of a gesture, records the start and current touch points in the handler, and
 * divides each step by the screen size along that axis. It then marks the handler as scrolling,
 * which freezes the axis choice.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a scroll (one or two fingers) into the handler's scale: the distance moved as a share of
 * the screen's side, along the direction the gesture started in.
 */
public class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final CameraGestureHandler handler;
    public final TouchController.Host host;

    public ZoomGestureListener(CameraGestureHandler handler, TouchController.Host host) {
        this.handler = handler;
        this.host = host;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The axis is chosen only while the handler is not yet scrolling, so it stays fixed for
        // the rest of the gesture once setScrolling has run.
        if (!handler.scrolling) {
            handler.gestureType = Math.abs(distanceX) >= Math.abs(distanceY)
                    ? TouchController.GestureType.SCROLL_HORIZONTAL : TouchController.GestureType.SCROLL_VERTICAL;
        }
        // e1 can be null; the start point then keeps its earlier value.
        if (e1 != null) handler.points[0].set(e1.getX(), e1.getY());
        handler.points[1].set(e2.getX(), e2.getY());
        DisplayMetrics metrics = host.getContext().getResources().getDisplayMetrics();
        boolean horizontal = handler.gestureType == TouchController.GestureType.SCROLL_HORIZONTAL;
        // Scroll distances are the previous position minus the current one, hence the negation. A
        // 108 px step to the right on a 1080 px wide screen gives distanceX −108 and a scale of
        // 0.1.
        CameraGestureHandler.setScale(handler, horizontal
                ? -distanceX / metrics.widthPixels : -distanceY / metrics.heightPixels);
        CameraGestureHandler.setScrolling(handler, true);
        return true;
    }
}
