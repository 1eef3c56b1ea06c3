/*
 * Camera view listener that returns at once for anything but ERROR; on an error it calls
 * postToMainThread, shows the toast and closes the screen, in that order.
 */
package unnamed;

import com.swecamet.sweet.R;
import com.zalmetia.sweetcamhd.cpnpvk.FbqDusCameraActivity;

/**
 * A camera error: tells so and closes the camera screen.
 */
public class CameraErrorListener extends CameraEventHandler {
    public final FbqDusCameraActivity activity;

    public CameraErrorListener(FbqDusCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(CameraEvent cameraEvent) {
        if (cameraEvent.type != CameraEvent.ERROR) return;
        activity.postToMainThread();
        ToastUtil.showToast(R.string.camera_error);
        activity.closeScreen();
    }
}
