/*
 * Namespace class whose only content is StagedMedia, an immutable holder of one media URI string.
 */
package unnamed;

public class AttachmentStore {

    /**
     * A media item copied for a share call; mediaUri points at the copy.
     */
    public static class StagedMedia {
        public final String mediaUri;

        public StagedMedia(String mediaUri) {
            this.mediaUri = mediaUri;
        }
    }
}
