// Stand-in for the social SDK's device share dialog fragment: a plain dialog fragment; ryZN gives
// its dialog, as the SDK's accessor does.
package com.facebook.share.internal;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

public class DeviceShareDialogFragment extends DialogFragment {

    public static Dialog ryZN(DeviceShareDialogFragment fragment) {
        return fragment.getDialog();
    }
}
