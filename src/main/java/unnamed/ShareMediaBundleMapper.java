/*
 * Maps each ShareMedia item to a Bundle holding its media type name and staged URI. Staging goes
 * through Preconditions.stageMedia under the request id, and each staged result is appended to the
 * shared stagedMedia list.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.share.model.ShareMedia;

import java.util.List;
import java.util.UUID;

public final class ShareMediaBundleMapper implements Logs.Mapper {
   public final UUID requestId;
   public final List stagedMedia;

   @Override
   public Object apply(final Object item) {
      // Items must be ShareMedia; any other type throws ClassCastException.
      ShareMedia media = (ShareMedia)item;
      AttachmentStore.StagedMedia staged = Preconditions.stageMedia(this.requestId, media);
      this.stagedMedia.add(staged);
      Bundle bundle = new Bundle();
      bundle.putString("type", media.getMediaType().name());
      bundle.putString("uri", staged.mediaUri);
      return bundle;
   }

   public ShareMediaBundleMapper(final UUID requestId, final List stagedMedia) {
      this.requestId = requestId;
      this.stagedMedia = stagedMedia;
   }
}
