/*
 * Static helpers that keep no state of their own. They cover string resources read through the
 * application instance that SweetCamApp.onCreate sets, bitmap decoding and JPEG writing, sharing
 * through a FileProvider, screen size, a saved-image toast and asset URIs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.app.sweetcamhd.SweetCamApp;
import com.swecamet.sweet.R;

import java.io.File;
import java.io.FileOutputStream;

public class AppUtils {
    public static final String ASSET_PATH = "/android_asset/";


    public static String getStringRes(int resId) {
        // Works only after SweetCamApp.onCreate has set instance; before that it throws a
        // NullPointerException.
        return SweetCamApp.instance.getString(resId);
    }

    public static Bitmap loadBitmap(String path) {
        // decodeFile returns null when the file is missing or is not an image.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Writes the bitmap as a JPEG at path, making its folder; recycle frees the bitmap after.
     */
    public static void writeBitmap(Bitmap bitmap, String path, boolean recycle) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the most detail at the largest file size; a write error is printed
            // and not rethrown.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Recycling runs after the write whether it succeeded or not, so with recycle true the
        // caller must not use the bitmap again.
        if (recycle) {
            bitmap.recycle();
        }
    }

    /**
     * Sends the image file to an app the user picks, through the manifest's FileProvider.
     */
    public static void share(Context context, File file) {
        // The authority is the package name followed by the fileProvider string resource, and it
        // must equal the declared provider's authority.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + context.getString(R.string.fileProvider), file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without a storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static int getScreenWidth() {
        // System resources need no context, so this works from anywhere.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Tells the user where the image was saved; callable from any thread.
     */
    public static void notifyImageSaved(String path) {
        // A new main-looper Handler posts the toast, because toasts must be shown on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> ToastUtil.show(ToastUtil.context.getString(R.string.image_saved, path)));
    }

    public static Uri assetToUri(String assetPath) {
        // Prefixes the file scheme to ASSET_PATH, so an asset path such as frames/x.png resolves
        // under /android_asset/.
        return Uri.parse("file://" + ASSET_PATH + assetPath);
    }
}
