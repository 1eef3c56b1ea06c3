/*
 * Turns android.resource URIs into drawables. handles accepts a URI by its scheme alone. decode
 * resolves the package context and the resource id, then wraps the drawable in a SimpleResource.
 * Width, height and options are not used.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;

/**
 * Loads the drawable that an android.resource URI names, by id
 * (android.resource://package/id) or by type and name (android.resource://package/type/name).
 */
public class ResourceDrawableDecoder implements ResourceDecoder<Uri, Drawable> {
    public final Context context;

    public ResourceDrawableDecoder(Context context) {
        this.context = context;
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull Options options) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(source.getScheme());
    }

    @Override
    public Resource<Drawable> decode(@NonNull Uri source, int width, int height, @NonNull Options options)
            throws IOException {
        String packageName = source.getAuthority();
        try {
            // The app's own package uses its context. Any other package needs a package context,
            // which throws when that package is not installed.
            Context target = context.getPackageName().equals(packageName)
                    ? context : context.createPackageContext(packageName, 0);
            List<String> segments = source.getPathSegments();
            // A single segment is parsed as a numeric id. Otherwise segment 0 is the type and
            // segment 1 the name, so .../drawable/icon looks up icon of type drawable.
            int id = segments.size() == 1 ? Integer.parseInt(segments.get(0))
                    : target.getResources().getIdentifier(segments.get(1), segments.get(0), packageName);
            return new SimpleResource<>(ContextCompat.getDrawable(target, id));
        } catch (Exception e) {
            throw new IOException("Cannot load " + source, e);
        }
    }
}
