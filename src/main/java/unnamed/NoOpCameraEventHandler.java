package unnamed;

import com.app.sweetcamhd.ui.CameraActivity;

/**
 * Ignores the given activity and every event; nothing is stored.
 */
public class NoOpCameraEventHandler extends CameraEventHandler {
    public NoOpCameraEventHandler(CameraActivity cameraActivity) {
    }

    @Override
    public void onEvent(CameraEvent cameraEvent) {
    }
}
