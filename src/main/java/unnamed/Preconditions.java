/*
 * Gathers argument checks, the runtime-permission flow and share-call helpers built on
 * FacebookSdk's application context. requestPermissions does one of three things: it reports an
 * already granted set straight to handleResult, shows a rationale dialog, or asks the system.
 * handleResult splits a result into granted and denied lists and hands them to every receiver that
 * implements PermissionCallbacks. The share helpers copy media into cache files and build bundles
 * whose keys differ only by prefix. No state is kept between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.swecamet.sweet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Static checks and the permission flow.
 */
public class Preconditions {

    /**
     * Stops at the first permission that is not granted, so an empty list returns true.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions. Already granted ones are reported granted at once; where the
     * system wants a rationale, the rationale dialog comes first.
     */
    public static void requestPermissions(Activity host, String rationale, int requestCode, String... perms) {
        // Every permission is already granted. A fresh int array is all zeros, which equals
        // PERMISSION_GRANTED, so handleResult reports every permission as granted, with the host
        // as the only receiver.
        if (hasPermissions(host, perms)) {
            int[] grantResults = new int[perms.length];
            handleResult(requestCode, perms, grantResults, new Object[]{host});
            return;
        }
        // A rationale is wanted if any one permission wants it, so the flags are ORed together.
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
        }
        // A host that is not a FragmentActivity cannot show the dialog, so it goes straight to the
        // system request even when a rationale was wanted.
        if (showRationale && host instanceof FragmentActivity) {
            // The dialog gets its labels, the rationale, the request code and the permissions
            // through its arguments bundle. This branch does not ask the system itself.
            ConfirmDialogFragment dialog = new ConfirmDialogFragment();
            dialog.setArguments(new DialogConfig(host.getString(R.string.permission_ok),
                    host.getString(R.string.permission_cancel), rationale, 0, requestCode, perms).toBundle());
            dialog.show(((FragmentActivity) host).getSupportFragmentManager(), "RationaleDialog");
        } else {
            ActivityCompat.requestPermissions(host, perms, requestCode);
        }
    }

    /**
     * True when a denied permission no longer gets a rationale: the user chose not to be asked again.
     */
    public static boolean somePermissionPermanentlyDenied(Activity host, List<String> perms) {
        // Any permission in the list that gets no rationale makes this true. An empty list gives
        // false.
        for (String perm : perms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(host, perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * grantResults must be at least as long as permissions, matched index for index. Receivers
     * that are not PermissionCallbacks are skipped. Each remaining receiver hears granted before
     * denied, and an empty list is not reported at all.
     */
    public static void handleResult(int requestCode, String[] permissions, int[] grantResults, Object[] receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) continue;
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }

    /**
     * Returns arg unchanged, so the check can sit inside an assignment or a call.
     */
    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }

    /**
     * Deletes a stored report file by name.
     */
    public static boolean deleteReport(String name) {
        // Reports sit in the instrument folder under the app's cache folder. The result is false
        // when the file is missing or cannot be deleted.
        java.io.File dir = new java.io.File(com.facebook.FacebookSdk.getApplicationContext().getCacheDir(), "instrument");
        return new java.io.File(dir, name).delete();
    }

    /**
     * Copies a share media item into the call's own folder under the cache folder.
     */
    public static AttachmentStore.StagedMedia stageMedia(java.util.UUID callId, com.facebook.share.model.ShareMedia media) {
        android.content.Context context = com.facebook.FacebookSdk.getApplicationContext();
        // Each call id gets its own folder and each copy a random name, so two staged items never
        // share a file.
        java.io.File dir = new java.io.File(context.getCacheDir(), "attachments/" + callId);
        java.io.File copy = new java.io.File(dir, java.util.UUID.randomUUID().toString());
        // The folder must exist before the output stream creates the file in it.
        dir.mkdirs();
        try (java.io.InputStream in = context.getContentResolver().openInputStream(media.getUri());
             java.io.OutputStream out = new java.io.FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KiB chunks until read stops returning a positive count.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (java.io.IOException e) {
            // I/O failures are rethrown unchecked, so callers declare no checked exception.
            throw new java.io.UncheckedIOException(e);
        }
        // The staged item carries the copy's file URI as a string.
        return new AttachmentStore.StagedMedia(android.net.Uri.fromFile(copy).toString());
    }

    /**
     * Keys gain the prefix web_, as in web_CALL_ID.
     */
    public static android.os.Bundle webParameters(java.util.UUID callId, com.facebook.share.model.ShareContent content, boolean failOnDataError) {
        return shareParameters("web_", callId, content, failOnDataError);
    }

    public static android.os.Bundle nativeParameters(java.util.UUID callId, com.facebook.share.model.ShareContent content, boolean failOnDataError) {
        return createNativeParameters(callId, content, failOnDataError);
    }

    /**
     * No prefix is used, so the keys are plain CALL_ID, LINK and DATA_FAILURES_FATAL.
     */
    public static android.os.Bundle createNativeParameters(java.util.UUID callId, com.facebook.share.model.ShareContent content, boolean failOnDataError) {
        return shareParameters("", callId, content, failOnDataError);
    }

    /**
     * Keys take the longer prefix, as in com.facebook.platform.extra.CALL_ID.
     */
    public static android.os.Bundle createLegacyParameters(java.util.UUID callId, com.facebook.share.model.ShareContent content, boolean failOnDataError) {
        return shareParameters("com.facebook.platform.extra.", callId, content, failOnDataError);
    }

    /**
     * A share call's bundle: its id, the shared link and whether data errors fail the share; the
     * key prefix tells the forms apart.
     */
    public static android.os.Bundle shareParameters(String prefix, java.util.UUID callId, com.facebook.share.model.ShareContent content, boolean failOnDataError) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(prefix + "CALL_ID", callId.toString());
        // String.valueOf stores a missing content URL as the text null instead of throwing.
        bundle.putString(prefix + "LINK", String.valueOf(content.getContentUrl()));
        bundle.putBoolean(prefix + "DATA_FAILURES_FATAL", failOnDataError);
        return bundle;
    }

    /**
     * Returns value when it lies in [lower, upper]; otherwise throws IllegalArgumentException
     * naming the value.
     */
    public static long checkArgumentInRange(long value, long lower, long upper, String valueName) {
        // Both bounds are inclusive. For example, value 5 with bounds 0 and 3 and name count
        // throws "count is out of range of [0, 3]: 5".
        if (value < lower || value > upper) {
            throw new IllegalArgumentException(valueName + " is out of range of [" + lower + ", "
                    + upper + "]: " + value);
        }
        return value;
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
