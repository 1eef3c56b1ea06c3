// Stand-in for the social SDK's device share dialog fragment: a plain dialog fragment.
package com.facebook.share.internal;

import androidx.fragment.app.DialogFragment;

public class DeviceShareDialogFragment extends DialogFragment {
}
