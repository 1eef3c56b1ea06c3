/*
 * Shows a camera preview with buttons to switch between the front and back lens, toggle the flash
 * and take a picture. initContent binds the views, adds three camera listeners, and sets HDR, a 30
 * fps preview and silent capture. The activity lifecycle then opens, closes and destroys the
 * camera. Before a capture, storage permission is checked; if it is missing, a permission request
 * is made and the grant callback retries the capture after a short delay. A four-thread pool and a
 * captureTask slot are reachable through static helpers, and onDestroy cancels that task and shuts
 * the pool down.
 */
package com.zalmetia.sweetcamhd.cpnpvk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.otaliastudios.cameraview.CameraView;
import com.swecamet.sweet.R;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.Audio;
import unnamed.AutoFocusMarkerView;
import unnamed.BaseActivity;
import unnamed.CameraErrorListener;
import unnamed.CameraStateListener;
import unnamed.Facing;
import unnamed.FlashState;
import unnamed.Hdr;
import unnamed.NoOpCameraEventHandler;
import unnamed.Preconditions;
import unnamed.ToastUtil;

public class FbqDusCameraActivity
        extends BaseActivity
        implements View.OnClickListener {

    /**
     * Assigned in initContent and used without a null check by the click handler and by the
     * resume, pause and destroy callbacks.
     */
    public CameraView cameraView;
    /**
     * Its tag holds the current FlashState and is the only record of the flash toggle; initContent
     * starts it at OFF.
     */
    public ImageView flashView;

    /**
     * Holds whatever task was given to setCaptureTask; onDestroy cancels it with interruption when
     * it is not null.
     */
    public Future captureTask;

    /**
     * Four-thread pool made in the constructor, handed out by getExecutor and shut down in
     * onDestroy.
     */
    public ExecutorService executor;
    public static void launch(Context context) {
        Intent intent = new Intent(context, FbqDusCameraActivity.class);
        context.startActivity(intent);
    }

    public static ExecutorService getExecutor(FbqDusCameraActivity activity) {
        return activity.executor;
    }

    /**
     * Stores the task on the given activity and returns the same task, so a caller can assign it
     * and use it in one expression.
     */
    public static Future setCaptureTask(FbqDusCameraActivity activity, Future captureTask) {
        activity.captureTask = captureTask;
        return captureTask;
    }

    public boolean flipped;

    /**
     * Each setter may replace its argument. 24247 passes the timeout check and is kept. 28326 is
     * above 7160, so focus becomes 379. 21517 is below 25928, so brightness becomes 28027.
     * Saturation 0.4260 becomes 0.17086, exposure 26883 becomes 24788, zoom 0.3056 becomes
     * 0.22618, and shutter speed 23808 is kept.
     */
    public FbqDusCameraActivity() {
        setTimeout(24247L);
        setFocusDistance(28326.0f);
        setBrightness(21517.0f);
        setSaturation(0.4260);
        setExposure(26883.0f);
        setZoom(0.3056);
        setShutterSpeed((short) 23808);
        setFlipped(false);
        executor = Executors.newFixedThreadPool(4);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_fbq_dus;
    }

    /**
     * 初始化一些必要的信息
     *
     * @param savedInstanceState 存储实例对象
     */
    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        titleBar.setTitle(getString(R.string.Take_photos));
        cameraView = findViewById(R.id.camera_fbq_dus);
        cameraView.setLifecycleOwner(this);
        cameraView.setAudio(Audio.OFF);
        flashView = findViewById(R.id.iv_flash_state_fbq_dus);
        flashView.setTag(FlashState.OFF);
        findViewById(R.id.iv_exchange_camera_fbq_dus).setOnClickListener(this);
        findViewById(R.id.iv_flash_state_fbq_dus).setOnClickListener(this);
        findViewById(R.id.fl_take_photos_fbq_dus).setOnClickListener(this);

        // Three listeners are added in this order, each built with this activity, and the view
        // keeps all of them registered.
        cameraView.addCameraListener(new NoOpCameraEventHandler(this));

        cameraView.addCameraListener(new CameraStateListener(this));

        cameraView.addCameraListener(new CameraErrorListener(this));
        cameraView.setAutoFocusMarker(new AutoFocusMarkerView());

        // HDR on, a 30 fps preview and no shutter sound are set once here and are not changed
        // anywhere else in this class.
        cameraView.setHdr(Hdr.ON);

        cameraView.setPreviewFrameRate(30f);
        cameraView.setPlaySounds(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //相机调用前后摄像头按钮
            case R.id.iv_exchange_camera_fbq_dus:
                // Only BACK and FRONT are switched; any other facing value leaves the camera as it
                // is.
                if (cameraView.getFacing() == Facing.BACK) {
                    cameraView.setFacing(Facing.FRONT);
                } else if (cameraView.getFacing() == Facing.FRONT) {
                    cameraView.setFacing(Facing.BACK);
                }
                break;

            //点击调整闪光灯模式
            case R.id.iv_flash_state_fbq_dus:
                // The tag is compared by reference with the FlashState constants, so a tag that is
                // neither leaves flash and icon unchanged. Each branch swaps the icon together
                // with the mode sent to the camera, keeping the two in step.
                if (flashView.getTag() == FlashState.ON) {
                    flashView.setTag(FlashState.OFF);
                    cameraView.setFlash(FlashState.OFF);
                    flashView.setImageResource(R.drawable.icon_flash_close_psw_jam);
                } else if (flashView.getTag() == FlashState.OFF) {
                    flashView.setTag(FlashState.ON);
                    cameraView.setFlash(FlashState.ON);
                    flashView.setImageResource(R.drawable.icon_flash_open_aac_sec);
                }
                break;
            //点击拍照
            case R.id.fl_take_photos_fbq_dus: {
                // Without storage permission no capture starts; the request uses code 1, and the
                // capture is repeated from onPermissionsGranted once storage is granted.
                if (!Preconditions.hasPermissions(this, storagePermissions)) {
                    Preconditions.requestPermissions(this, getString(R.string.permission_storage_tip), 1, storagePermissions);
                    return;
                }
                postUiTask();
                cameraView.takePicture();

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> permissions) {
        // Only a storage grant matters here; after 368 ms the same two capture steps as the click
        // handler run on the main handler.
        if (permissions.contains(storagePermissions[0])) {
            getMainHandler().postDelayed(() -> {
                postUiTask();
                cameraView.takePicture();
            }, 368L);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> permissions) {
        // msgId stays 0 unless storage is among the denied permissions. A permanent denial shows
        // the toast with whatever msgId holds and stops; otherwise the toast appears only for a
        // storage denial.
        int msgId = 0;
        if (permissions.contains(storagePermissions[0])) {
            msgId = R.string.permission_storage_tip;
        }
        if (Preconditions.somePermissionPermanentlyDenied(this, permissions)) {
            ToastUtil.showToast(msgId);
            return;
        }
        if (permissions.contains(storagePermissions[0])) {

            ToastUtil.showToast(msgId);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在相机获得焦点时打开摄像头
        cameraView.open();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在相机失去焦点时关闭摄像头
        cameraView.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在时机退出时摧毁摄像头，释放资源
        cameraView.destroy();
        // 如果需要，取消拍照任务
        if (captureTask != null) {
            captureTask.cancel(true);
        }
        // cancel(true) may interrupt a running task. After shutdown the pool refuses new tasks,
        // but tasks already queued still run.
        executor.shutdown();
    }


    public long timeout;

    public float focusDistance;

    public float brightness;

    public double saturation;

    public float exposure;

    public double zoom;

    public short shutterSpeed;

    /**
     * Each setter stores its value, then one threshold test may swap in a fixed replacement. For
     * example, setTimeout(22301) is below 22302 and stores 4962, while 22302 is kept.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
        if (this.timeout < 22302L)
            this.timeout = 4962L;
    }

    public void setFocusDistance(float focusDistance) {
        this.focusDistance = focusDistance;
        if (this.focusDistance > 7160)
            this.focusDistance = 379;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
        if (this.brightness < 25928)
            this.brightness = 28027;
    }

    public void setSaturation(double saturation) {
        this.saturation = saturation;
        if (this.saturation >= 0.3681)
            this.saturation = 0.17086;
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
        if (this.exposure < 29018)
            this.exposure = 24788;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
        if (this.zoom >= 0.13394)
            this.zoom = 0.22618;
    }

    public void setShutterSpeed(short shutterSpeed) {
        this.shutterSpeed = shutterSpeed;
        if (this.shutterSpeed < 2952)
            this.shutterSpeed = 22937;
    }

    /**
     * The value is stored as given; the early return for true ends the method at the same point as
     * the false path.
     */
    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
        if (this.flipped == true)
            return;
    }


}
