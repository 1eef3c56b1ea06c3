/*
 * Passes each orientation reading to the tracker as pendingRotation, which is always one of 0, 90,
 * 180 or 270.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

/** Records the device's orientation, rounded to the nearest quarter turn, as the pending rotation. */
public class RotationOrientationListener extends OrientationEventListener {
    public final DisplayRotationTracker tracker;

    public RotationOrientationListener(DisplayRotationTracker tracker, Context context, int rate) {
        super(context, rate);
        this.tracker = tracker;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Lying flat gives ORIENTATION_UNKNOWN: keep the last known rotation.
        if (orientation == ORIENTATION_UNKNOWN) return;
        // Adding 45 before integer division rounds to the nearest 90. For example, 44 gives 0, 46
        // gives 90, and 350 gives 360, which % 360 folds to 0.
        tracker.pendingRotation = (orientation + 45) / 90 * 90 % 360;
    }
}
