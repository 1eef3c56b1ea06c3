/*
 * Base for touch gesture recognisers on the camera view. A subclass consumes MotionEvents in
 * onTouchEvent, records the gesture in gestureType and its pointer positions in points, and maps
 * the gesture onto a control value with interpolate.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * A camera gesture controller: it reads the touch stream, says which gesture it saw and where.
 */
public abstract class TouchController {

    /** The camera view's callbacks that a controller works for; its listeners read the context. */
    public interface Host {
        Context getContext();
    }

    /**
     * The two scroll types separate horizontal from vertical movement; LONG_TAP is a press held in
     * place.
     */
    public enum GestureType { SCROLL_HORIZONTAL, SCROLL_VERTICAL, LONG_TAP }

    /**
     * A fixed number of reusable points, filled in by subclasses.
     */
    public final PointF[] points;
    public GestureType gestureType;

    /**
     * host is not stored here. Every slot is pre-filled, so no entry of points is ever null; a
     * pointCount of 0 gives an empty array.
     */
    public TouchController(@NonNull Host host, int pointCount) {
        points = new PointF[pointCount];
        for (int i = 0; i < pointCount; i++) points[i] = new PointF();
    }

    /** Returns true when the controller claims the rest of the event stream. */
    public abstract boolean onTouchEvent(@NonNull MotionEvent event);

    /** The new value of a control (such as zoom) after this gesture. */
    public abstract float interpolate(float oldValue, float newAdd, float scaleFactor);
}
