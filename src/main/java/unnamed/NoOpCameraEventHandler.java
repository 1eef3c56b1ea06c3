/*
 * Camera event handler that ignores its activity argument and does nothing with any event.
 */
package unnamed;

import com.zalmetia.sweetcamhd.cpnpvk.FbqDusCameraActivity;

public class NoOpCameraEventHandler extends CameraEventHandler {
    public NoOpCameraEventHandler(FbqDusCameraActivity cameraActivity) {
    }

    @Override
    public void onEvent(CameraEvent cameraEvent) {
    }
}
