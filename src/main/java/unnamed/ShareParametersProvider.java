package unnamed;

import android.os.Bundle;

import com.facebook.share.model.ShareContent;

/**
 * Builds share bundles for the owner's call; both forms use the same callId, content and legacy
 * flag.
 */
public class ShareParametersProvider implements ParameterProvider {

    public final PendingActivityCall owner;
    public final ShareContent content;
    public final boolean legacy;

    public ShareParametersProvider(ShareRequestHost.Handler host, PendingActivityCall owner, ShareContent content, boolean legacy) {
        this.owner = owner;
        this.content = content;
        this.legacy = legacy;
    }

    @Override
    public Bundle getParameters() {
        // Native-dialog form.
        return Preconditions.createNativeParameters(this.owner.callId, this.content, this.legacy);
    }

    @Override
    public Bundle getLegacyParameters() {
        // Legacy form.
        return Preconditions.createLegacyParameters(this.owner.callId, this.content, this.legacy);
    }
}
