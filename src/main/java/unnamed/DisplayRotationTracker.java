/*
 * Reports the default display's rotation in degrees and watches for changes through two listeners:
 * a DisplayListener on API 17 and later, and an OrientationEventListener on every version. Both
 * listeners are built with a reference to this tracker. startListening() records the current
 * rotation, registers the display listener and enables the orientation listener. stopListening()
 * undoes both steps, so the two calls are meant to be used as a pair.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

/**
 * Watches display rotation via a {@link DisplayManager.DisplayListener} and an {@link OrientationEventListener}.
 */
public class DisplayRotationTracker {
    public interface RotationCallback {
    }

    @NonNull
    public final Context context;
    @NonNull
    public final RotationCallback listener;

    /**
     * Both values are -1 until set. lastRotation is first set when startListening() runs.
     */
    public int pendingRotation = -1;
    public int lastRotation = -1;

    @VisibleForTesting
    @NonNull
    public final DisplayManager.DisplayListener displayListener;
    @VisibleForTesting
    @NonNull
    public final OrientationEventListener orientationListener;

    public DisplayRotationTracker(@NonNull Context context, @NonNull RotationCallback listener) {
        this.context = context;
        this.listener = listener;

        // The application context is used so that the listener does not hold on to a shorter-lived
        // context.
        orientationListener = new RotationOrientationListener(this, context.getApplicationContext(), SensorManager.SENSOR_DELAY_NORMAL);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            displayListener = new RotationDisplayListener(this);
        } else {
            // Below API 17 there is no display listener. Registration and unregistration are
            // guarded by the same version check, so the null is never passed on.
            displayListener = null;
        }

    }

    /**
     * Returns the default display's rotation in degrees.
     */
    public final int currentRotationDegrees() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_0:
            // Any rotation value that is not recognized falls back to 0 degrees.
            default:
                return 0;
        }
    }

    /**
     * Start listening for Display or Orientation changes
     */
    public void startListening() {
        // The current rotation is recorded before the listeners start, so the first change they
        // see has a baseline to compare against.
        lastRotation = currentRotationDegrees();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            dm.registerDisplayListener(displayListener, null);
        }
        orientationListener.enable();
    }

    /**
     * Stop listening for Display or Orientation changes
     */
    public void stopListening() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            dm.unregisterDisplayListener(displayListener);
        }
        orientationListener.disable();
    }
}
