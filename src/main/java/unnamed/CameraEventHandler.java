package unnamed;

/**
 * Base of the listeners the camera screen registers on its camera view.
 */
public abstract class CameraEventHandler implements CameraEventListener {
}
