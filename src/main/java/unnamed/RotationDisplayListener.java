/*
 * Any display change, whatever the display id, makes the tracker recompute its rotation into
 * lastRotation. Added and removed displays are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;

/** Records the display's new rotation, in degrees, whenever a display changes. */
public class RotationDisplayListener implements DisplayManager.DisplayListener {
    public final DisplayRotationTracker tracker;

    public RotationDisplayListener(DisplayRotationTracker tracker) {
        this.tracker = tracker;
    }

    @Override public void onDisplayAdded(int displayId) {}
    @Override public void onDisplayRemoved(int displayId) {}

    @Override
    public void onDisplayChanged(int displayId) {
        tracker.lastRotation = tracker.currentRotationDegrees();
    }
}
