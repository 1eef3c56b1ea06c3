// Stand-in for the social SDK's share media model: a photo or video at a local URI.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Concrete here; the SDK's ShareMedia is abstract, subclassed by photo and video.
 */
public class ShareMedia {

    public enum Type {PHOTO, VIDEO}

    public final Type type;
    public final Uri uri;

    public ShareMedia(Type type, Uri uri) {
        this.type = type;
        this.uri = uri;
    }

    public Type getMediaType() {
        return type;
    }

    public Uri getUri() {
        return uri;
    }
}
