/*
 * Supplies share parameter bundles in native or legacy form. Each request passes the stored call's
 * callId to the matching Preconditions factory.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.share.model.ShareContent;

/**
 * Builds share bundles for the call; both forms use the same callId, content and data-error
 * flag.
 */
public class ShareParametersProvider implements ParameterProvider {

    public final PendingActivityCall call;
    public final ShareContent content;
    public final boolean failOnDataError;

    /**
     * host is accepted but not stored; only call, content and failOnDataError are kept.
     */
    public ShareParametersProvider(ShareRequestHost.Handler host, PendingActivityCall call, ShareContent content, boolean failOnDataError) {
        this.call = call;
        this.content = content;
        this.failOnDataError = failOnDataError;
    }

    @Override
    public Bundle getParameters() {
        return Preconditions.createNativeParameters(this.call.callId, this.content, this.failOnDataError);
    }

    @Override
    public Bundle getLegacyParameters() {
        return Preconditions.createLegacyParameters(this.call.callId, this.content, this.failOnDataError);
    }
}
