/*
 * Builds a non-cancelable confirm/cancel AlertDialog from the fragment arguments, which are
 * wrapped in DialogConfig. The callbacks are found in onAttach, from the parent fragment and then
 * from the host, and are passed into a single DialogClickListener that serves both buttons.
 * onDetach drops them again.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ConfirmDialogFragment extends AppCompatDialogFragment {

    public PermissionCallbacks confirmListener;
    public RationaleListener cancelListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancellation is turned off on both the fragment and the builder, so the user has to pick
        // one of the two buttons.
        setCancelable(false);
        DialogConfig arguments = new DialogConfig(getArguments());
        DialogClickListener listener = new DialogClickListener(this, arguments, confirmListener, cancelListener);
        Context context = getContext();
        // A theme id of 0 or less means no theme was given, so the default builder is used.
        AlertDialog.Builder builder = arguments.theme > 0 ? new AlertDialog.Builder(context, arguments.theme) :
                new AlertDialog.Builder(context);
        return builder.setCancelable(false)
                .setPositiveButton(arguments.positiveButton, listener)
                .setNegativeButton(arguments.negativeButton, listener)
                .setMessage(arguments.message)
                .create();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // The parent fragment is checked first and the host second. If both implement a callback
        // interface, the host's implementation overwrites the parent's.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof PermissionCallbacks) {
                confirmListener = (PermissionCallbacks) getParentFragment();
            }

            if (getParentFragment() instanceof RationaleListener) {
                cancelListener = (RationaleListener) getParentFragment();
            }
        }

        if (activity instanceof PermissionCallbacks) {
            confirmListener = (PermissionCallbacks) activity;
        }

        if (activity instanceof RationaleListener) {
            cancelListener = (RationaleListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the references keeps the detached fragment from holding on to its old host or
        // parent.
        confirmListener = null;
        cancelListener = null;
    }
}
