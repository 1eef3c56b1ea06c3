/*
 * Handles PICTURE events by submitting the file write to the activity's executor and storing the
 * returned Future as its capture task. Once the write finishes, the result hops back to the UI
 * thread, which opens the editor on success or shows a toast on failure.
 */
package unnamed;

import com.app.sweetcamhd.activity.ImageEditActivity;
import com.swecamet.sweet.R;
import com.zalmetia.sweetcamhd.cpnpvk.FbqDusCameraActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A taken picture: the activity's executor writes it to photoPath, then the loading dialog goes
 * and the editor opens on that path.
 */
public class CameraStateListener extends CameraEventHandler {
    public final FbqDusCameraActivity activity;

    public CameraStateListener(FbqDusCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(CameraEvent cameraEvent) {
        if (cameraEvent.type != CameraEvent.PICTURE) return;
        FbqDusCameraActivity.setCaptureTask(activity, FbqDusCameraActivity.getExecutor(activity).submit(() -> {
            File file = new File(activity.photoPath);
            // Creates the folder first, so the stream can open in a new directory.
            file.getParentFile().mkdirs();
            boolean written = false;
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(cameraEvent.picture);
                // Set only after write returns, so a failed open or write leaves written false.
                written = true;
            } catch (IOException ignored) {
            }
            // Copied to an effectively final local so the UI lambda can capture it.
            boolean saved = written;
            // Starting an activity and showing a toast must run on the UI thread, not on the
            // executor's thread.
            activity.runOnUiThread(() -> {
                activity.postToMainThread();
                if (saved) {
                    ImageEditActivity.start(activity, activity.photoPath);
                } else {
                    ToastUtil.showToast(R.string.camera_save_failed);
                }
            });
        }));
    }
}
