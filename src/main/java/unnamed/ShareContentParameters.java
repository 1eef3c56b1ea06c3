package unnamed;

import android.os.Bundle;

import com.facebook.share.model.ShareContent;

public class ShareContentParameters implements ParametersProvider {
    public final PendingActivityCall dialog;
    public final ShareContent shareContent;
    /**
     * Passed unchanged to both builders, so one flag governs web and native parameters.
     */
    public final boolean useNativeShare;

    @Override
    public Bundle getParameters() {
        // Both bundles are built from the same call id and content; only the builder differs.
        return Preconditions.webParameters(this.dialog.callId, this.shareContent, this.useNativeShare);
    }

    @Override
    public Bundle getNativeParameters() {
        return Preconditions.nativeParameters(this.dialog.callId, this.shareContent, this.useNativeShare);
    }

    public ShareContentParameters(ShareDialogBase.Session session, PendingActivityCall dialog, ShareContent shareContent, boolean nativeShare) {
        this.dialog = dialog;
        this.shareContent = shareContent;
        this.useNativeShare = nativeShare;
    }
}
