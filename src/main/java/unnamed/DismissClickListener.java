/*
 * Click listener that holds a Facebook device-share dialog fragment and, on click, dismisses the
 * dialog that fragment returns from getDialog.
 */
package unnamed;

import android.view.View;

import com.facebook.share.internal.DeviceShareDialogFragment;

public
class

DismissClickListener

implements
 View.OnClickListener 

{

public
final

DeviceShareDialogFragment fragment;

public
DismissClickListener

(
DeviceShareDialogFragment deviceShareDialogFragment
)

{

this

.
fragment = deviceShareDialogFragment;

}

@Override
public

void

onClick

(
View view
)

{

// Closes the dialog shown by the fragment
this

.
fragment
.
getDialog
(
)

.
dismiss
(
)

;

}

}
