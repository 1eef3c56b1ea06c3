/*
 * Tests the camera screen: that resume opens and pause closes the camera, that facing and flash
 * toggle both ways, the storage permission gate on the shutter, that a capture is written to a
 * JPEG file and handed to the editor, and that a camera error closes the screen. Capture runs as a
 * background task that the activity exposes as captureTask; tests wait on it and then run
 * main-looper tasks.
 */
package com.zalmetia.sweetcamhd.cpnpvk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.swecamet.sweet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import unnamed.Facing;
import unnamed.FlashState;

@RunWith(RobolectricTestRunner.class)
public class FbqDusCameraActivityTest {

    /**
     * Grants both storage permissions before setup, so the shutter shoots without asking first.
     */
    private static FbqDusCameraActivity withStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        return Robolectric.setupActivity(FbqDusCameraActivity.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resumeOpensAndPauseClosesTheCamera() {
        // setup runs the lifecycle through resume, which is what opens the camera.
        ActivityController<FbqDusCameraActivity> controller = Robolectric.buildActivity(FbqDusCameraActivity.class).setup();
        assertTrue(controller.get().cameraView.opened);
        controller.pause();
        assertFalse(controller.get().cameraView.opened);
        controller.resume();
        assertTrue(controller.get().cameraView.opened);
    }

    @Test
    public void exchangeSwapsBackAndFront() {
        FbqDusCameraActivity activity = Robolectric.setupActivity(FbqDusCameraActivity.class);
        activity.findViewById(R.id.iv_exchange_camera_fbq_dus).performClick();
        assertEquals(Facing.FRONT, activity.cameraView.getFacing());
        activity.findViewById(R.id.iv_exchange_camera_fbq_dus).performClick();
        assertEquals(Facing.BACK, activity.cameraView.getFacing());
    }

    @Test
    public void flashFlipsTagAndIconBothWays() {
        FbqDusCameraActivity activity = Robolectric.setupActivity(FbqDusCameraActivity.class);
        // Each flash click flips the view's tag, the camera's flash state and the icon together.
        activity.flashView.performClick();
        assertEquals(FlashState.ON, activity.flashView.getTag());
        assertEquals(FlashState.ON, activity.cameraView.flash);
        assertEquals(R.drawable.icon_flash_open_aac_sec, shadowOf(activity.flashView.getDrawable()).getCreatedFromResId());
        activity.flashView.performClick();
        assertEquals(FlashState.OFF, activity.flashView.getTag());
        assertEquals(FlashState.OFF, activity.cameraView.flash);
        assertEquals(R.drawable.icon_flash_close_psw_jam, shadowOf(activity.flashView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shutterAsksForStorageAndShootsAfterTheDelayOnceGranted() {
        FbqDusCameraActivity activity = Robolectric.setupActivity(FbqDusCameraActivity.class);
        activity.findViewById(R.id.fl_take_photos_fbq_dus).performClick();
        idle();
        // Without storage access the shutter requests it with code 1 and does not start a capture.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(activity.captureTask);

        // -1 is PERMISSION_DENIED for both permissions, which shows the storage tip.
        activity.onRequestPermissionsResult(1, activity.storagePermissions, new int[]{-1, -1});
        assertEquals(activity.getString(R.string.permission_storage_tip), ShadowToast.getTextOfLatestToast());

        // After both permissions are granted, the capture starts on a 368 ms delay: nothing has
        // started at 367 ms, and it starts after one more ms.
        activity.onRequestPermissionsResult(1, activity.storagePermissions, new int[]{0, 0});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(367));
        assertNull(activity.captureTask);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(activity.captureTask != null);
    }

    @Test
    public void pictureLandsInAFileThatTheEditorOpens() throws Exception {
        FbqDusCameraActivity activity = withStorage();
        activity.findViewById(R.id.fl_take_photos_fbq_dus).performClick();
        idle();
        // get blocks until the background capture finishes; the idle that follows runs its
        // main-thread follow-up.
        activity.captureTask.get();
        idle();

        byte[] jpeg = Files.readAllBytes(new File(activity.photoPath).toPath());
        // The file must begin with the JPEG start-of-image marker FF D8.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));
        assertSame(activity.loadingDialog, ShadowDialog.getLatestDialog());
        assertFalse(activity.loadingDialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.app.sweetcamhd.activity.ImageEditActivity", next.getComponent().getClassName());
        // The editor receives the photo path in KLQ_IUX_IMAGEPATH.
        assertEquals(activity.photoPath, next.getStringExtra("KLQ_IUX_IMAGEPATH"));
    }

    @Test
    public void cameraErrorClosesTheScreenWithItsToast() {
        FbqDusCameraActivity activity = withStorage();
        // Closing the camera first makes the shutter fail, which must toast the camera error and
        // finish the screen.
        activity.cameraView.close();
        activity.findViewById(R.id.fl_take_photos_fbq_dus).performClick();
        idle();
        assertEquals(activity.getString(R.string.camera_error), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
