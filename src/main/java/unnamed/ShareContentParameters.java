/*
 * Builds the parameter bundles for a share call. Both getters pass the call's id, the share
 * content and the failOnDataError flag to Preconditions: one gets web parameters, the other native
 * ones.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.share.model.ShareContent;

public class ShareContentParameters implements ParametersProvider {
    public final PendingActivityCall call;
    public final ShareContent shareContent;
    public final boolean failOnDataError;

    @Override
    public Bundle getParameters() {
        return Preconditions.webParameters(this.call.callId, this.shareContent, this.failOnDataError);
    }

    @Override
    public Bundle getNativeParameters() {
        return Preconditions.nativeParameters(this.call.callId, this.shareContent, this.failOnDataError);
    }

    /**
     * The session argument is not stored; only the call, content and flag are kept.
     */
    public ShareContentParameters(ShareDialogBase.Session session, PendingActivityCall call, ShareContent shareContent, boolean failOnDataError) {
        this.call = call;
        this.shareContent = shareContent;
        this.failOnDataError = failOnDataError;
    }
}
