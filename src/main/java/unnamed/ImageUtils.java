/*
 * Static helpers. createFilter builds a blend filter by reflection and gives it the blend_overlay
 * drawable as its second image. saveBitmap writes a JPEG to the cache folder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.swecamet.sweet.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image helpers.
 */
public class ImageUtils {

    /** A blend filter of the class, with the sample picture as its second image. */
    public static ImageFilter createFilter(Context context, Class<? extends TwoInputFilter> filterClass) {
        try {
            // The class needs an accessible no-argument constructor; a reflective failure is
            // rethrown as IllegalArgumentException.
            TwoInputFilter filter = filterClass.newInstance();
            filter.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.blend_overlay));
            return filter;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Writes the bitmap as a JPEG file in the app's cache folder and gives its path. */
    public static String saveBitmap(Context context, Bitmap bitmap) throws IOException {
        // The file is named by the current millisecond, so two saves in the same millisecond write
        // the same file and the later one replaces the earlier.
        File file = new File(context.getCacheDir(), "filter_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 95 out of 100. The try-with-resources block closes the stream even if
            // compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }
}
