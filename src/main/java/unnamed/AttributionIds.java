/*
 * Queries a content provider for a single aid column and wraps the first row's value, or null.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * The attribution id that the social app on the device shares; null when it is not installed.
 */
public class AttributionIds {
    public static final Uri PROVIDER = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");
    public final String attributionId;

    public AttributionIds(String attributionId) {
        this.attributionId = attributionId;
    }

    public static AttributionIds fromContext(Context context) {
        String id = null;
        // query returns null when the provider is unknown; try-with-resources accepts a null
        // cursor and closes a real one.
        try (Cursor c = context.getContentResolver().query(PROVIDER, new String[]{"aid"}, null, null, null)) {
            if (c != null && c.moveToFirst()) id = c.getString(0);
        } catch (RuntimeException e) {
            // no provider
        }
        // Always returns an object; attributionId is null when there is no row or the query threw.
        return new AttributionIds(id);
    }
}
