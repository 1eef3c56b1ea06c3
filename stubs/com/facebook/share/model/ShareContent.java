// Stand-in for the social SDK's share content model: the link that is shared.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Concrete here; the SDK's ShareContent is abstract.
 */
public class ShareContent {

    public final Uri contentUrl;

    public ShareContent(Uri contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }
}
