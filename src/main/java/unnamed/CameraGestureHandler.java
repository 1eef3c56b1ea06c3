/*
 * Touch controller that passes each event to a GestureDetector whose ZoomGestureListener writes
 * scale and scrolling back through the static accessors. onTouchEvent returns whether the current
 * gesture scrolled, and interpolate uses the stored scale to adjust a value. Long press is turned
 * off so it cannot interrupt scrolling.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraLogger;

public class CameraGestureHandler extends TouchController {
    public static final String TAG = "iSvhXpAp";
    public static final CameraLogger LOG = new CameraLogger(TAG);

    public GestureDetector gestureDetector;

    public boolean scrolling;

    public float scale;

    public CameraGestureHandler(@NonNull Host host) {
        super(host, 2);
        gestureDetector = new GestureDetector(host.getContext(), new ZoomGestureListener(this, host));
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // The flag is cleared on every ACTION_DOWN so that it only reflects the gesture now
        // starting; the listener may set it during onTouchEvent below.
        if (event.getAction() == MotionEvent.ACTION_DOWN) scrolling = false;
        gestureDetector.onTouchEvent(event);
        if (scrolling) {
            LOG.i("Notifying a gesture of type", gestureType.name());
        }
        return scrolling;
    }

    @Override
    public float interpolate(float oldValue, float newAdd, float scaleFactor) {
        // Example: oldValue 1, newAdd 0.2, scaleFactor 0.5, scale 0.3 gives (0.5 − 0.2) × 0.3 × 2
        // + 1 = 1.18.
        return (scaleFactor - newAdd) * scale * 2F + oldValue;
    }

    // Accessors used by the gesture listener.
    public static float getScale(CameraGestureHandler handler) {
        return handler.scale;
    }

    /**
     * The setters return the value they store so the listener can use them inside expressions.
     */
    public static float setScale(CameraGestureHandler handler, float scale) {
        handler.scale = scale;
        return scale;
    }

    public static boolean setScrolling(CameraGestureHandler handler, boolean scrolling) {
        handler.scrolling = scrolling;
        return scrolling;
    }
}
