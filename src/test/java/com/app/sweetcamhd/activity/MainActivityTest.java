/*
 * Tests the launcher screen: each entry's target activity and extras, the title bar back button,
 * the double-press-to-exit rule, and the permission rationale dialog. RecordingActivity captures
 * the permission callbacks as strings so that the tests can assert their order and content.
 */
package com.app.sweetcamhd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.swecamet.sweet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.Preconditions;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Subclass that logs each callback as "granted"/"denied" plus the request code and permission
     * list, in call order.
     */
    public static class RecordingActivity extends MainActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
            calls.add("granted " + requestCode + " " + perms);
        }

        @Override
        public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
            calls.add("denied " + requestCode + " " + perms);
        }
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The camera entry opens the camera screen directly.
        activity.findViewById(R.id.btn_main_camera).performClick();
        assertEquals("com.zalmetia.sweetcamhd.cpnpvk.FbqDusCameraActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The other three entries all open the photo picker with start type 1, each passing its
        // own target class name in KLQ_IUX_CLASSNAME.
        int[] ids = {R.id.btn_main_edit, R.id.btn_main_doodle, R.id.btn_main_view};
        String[] targets = {"com.app.sweetcamhd.activity.ImageEditActivity",
                "com.zalmetia.sweetcamhd.cpnpvk.RdnCvvDoodleActivity",
                "com.zalmetia.sweetcamhd.cpnpvk.QquMaxViewImageActivity"};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.zalmetia.sweetcamhd.cpnpvk.KlqIuxPhotosActivity", intent.getComponent().getClassName());
            assertEquals(1, intent.getIntExtra("KLQ_IUX_STARTTYPE", 0));
            assertEquals(targets[i], intent.getStringExtra("KLQ_IUX_CLASSNAME"));
        }
    }

    @Test
    public void titleBarBackClosesTheScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.iv_back_gzm_abc).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // A first back press only shows the exit tip.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        // Backdating the last press by 2.5 s puts it outside the two-second window, so this press
        // counts as a first press again and shows a second toast.
        activity.lastBackPressTime = System.currentTimeMillis() - 2500;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // This press comes immediately after the previous one, inside the window, so the screen
        // finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rationaleDialogButtonsReachTheCallbacks() {
        RecordingActivity activity = Robolectric.setupActivity(RecordingActivity.class);
        // With the rationale flag set for CAMERA, requestPermissions shows a dialog before it asks
        // the system.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        String[] camera = {Manifest.permission.CAMERA};

        Preconditions.requestPermissions(activity, "why", 7, camera);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button must report the permission as denied under the caller's request code
        // 7.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[denied 7 [android.permission.CAMERA]]", activity.calls.toString());

        Preconditions.requestPermissions(activity, "why", 7, camera);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Result 0 is PERMISSION_GRANTED; the granted entry is second in the log, after the
        // earlier denial.
        activity.onRequestPermissionsResult(7, camera, new int[]{0});
        assertEquals("granted 7 [android.permission.CAMERA]", activity.calls.get(1));
    }
}
