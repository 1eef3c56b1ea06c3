/*
 * Immutable event copied field by field from a CameraEventData; picture holds the JPEG bytes of
 * PICTURE events.
 */
package unnamed;

/**
 * One event of the camera view: opened, closed, a picture taken (its JPEG data) or an error.
 */
public class CameraEvent {
    /**
     * Type codes that the listeners compare against type before they act.
     */
    public static final int OPENED = 0;
    public static final int CLOSED = 1;
    public static final int PICTURE = 2;
    public static final int ERROR = 3;

    public final int type;
    public final byte[] picture;

    public CameraEvent(CameraEventData eventData) {
        this.type = eventData.type;
        this.picture = eventData.picture;
    }

    public static class CameraEventData {
        public final int type;
        public final byte[] picture;

        public CameraEventData(int type, byte[] picture) {
            this.type = type;
            this.picture = picture;
        }
    }
}
