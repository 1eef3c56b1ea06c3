/*
 * Handles the buttons of the permission-rationale dialog.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.Arrays;

/**
 * The rationale dialog's buttons: the positive one asks for the permissions, the negative one
 * reports them denied.
 */
public class DialogClickListener implements DialogInterface.OnClickListener {
    public final Fragment host;
    public final DialogConfig config;
    public final PermissionCallbacks callbacks;
    public final RationaleListener rationaleListener;

    public DialogClickListener(Fragment host, DialogConfig config, PermissionCallbacks callbacks,
                               RationaleListener rationaleListener) {
        this.host = host;
        this.config = config;
        this.callbacks = callbacks;
        this.rationaleListener = rationaleListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int requestCode = config.requestCode;
        // Only the positive button requests permissions; every other button, neutral included,
        // takes the denial path.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (rationaleListener != null) {
                // The rationale listener hears about acceptance before the system permission
                // prompt is requested.
                rationaleListener.onRationaleAccepted(requestCode);
            }
            // requireActivity throws if the fragment is no longer attached.
            ActivityCompat.requestPermissions(host.requireActivity(), config.permissions, requestCode);
        } else {
            if (rationaleListener != null) {
                rationaleListener.onRationaleDenied(requestCode);
            }
            if (callbacks != null) {
                // Every configured permission is reported as denied, under the dialog's request
                // code.
                callbacks.onPermissionsDenied(requestCode, Arrays.asList(config.permissions));
            }
        }
    }
}
