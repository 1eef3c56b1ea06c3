/*
 * Single-method callback that receives each camera event.
 */
package unnamed;

public interface CameraEventListener {
    void onEvent(CameraEvent cameraEvent);
}
