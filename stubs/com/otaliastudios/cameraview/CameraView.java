// Stand-in for the camera library's CameraView: a device. No camera hardware runs here; it opens
// and closes, swaps facing, keeps the flash setting and captures a plain frame of its own size as
// JPEG data. Every event goes to the listeners through the project's CameraEventDispatch on the
// main thread.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Audio;
import unnamed.AutoFocusMarkerView;
import unnamed.CameraEvent;
import unnamed.CameraEventDispatch;
import unnamed.CameraEventListener;
import unnamed.Facing;
import unnamed.FlashState;
import unnamed.Hdr;

/**
 * This stub extends a plain View, while the library's CameraView is a FrameLayout that holds its
 * preview and overlays.
 */
public class CameraView extends View {

    /** The callbacks handed to dispatches and gesture controllers; reaches back to its view. */
    public static class CameraCallbacks implements unnamed.TouchController.Host {
        public final CameraView cameraView;

        public CameraCallbacks(CameraView view) {
            cameraView = view;
        }

        @Override
        public Context getContext() {
            return cameraView.getContext();
        }
    }

    public final CopyOnWriteArrayList<CameraEventListener> listeners = new CopyOnWriteArrayList<>();
    public final CameraCallbacks callbacks = new CameraCallbacks(this);
    public boolean opened;
    public Facing facing = Facing.BACK;
    public Audio audio;
    public Hdr hdr;
    public FlashState flash = FlashState.OFF;
    public AutoFocusMarkerView autoFocusMarker;
    public float previewFrameRate;
    public boolean playSounds = true;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens on resume, closes on pause and is destroyed with the owner. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) open();
            else if (event == Lifecycle.Event.ON_PAUSE) close();
            else if (event == Lifecycle.Event.ON_DESTROY) destroy();
        });
    }

    /** Adds a listener. */
    public void addCameraListener(CameraEventListener listener) {
        listeners.add(listener);
    }

    public void open() {
        if (opened) return;
        opened = true;
        dispatch(CameraEvent.OPENED, null);
    }

    public void close() {
        if (!opened) return;
        opened = false;
        dispatch(CameraEvent.CLOSED, null);
    }

    public void destroy() {
        close();
        listeners.clear();
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFacing(Facing facing) {
        // Only stores the side, while the library's setFacing also switches an open camera to that
        // side.
        this.facing = facing;
    }

    /**
     * Only stores the mode, while the library's setter also applies it to the open camera.
     */
    public void setFlash(FlashState flash) {
        this.flash = flash;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setHdr(Hdr hdr) {
        this.hdr = hdr;
    }

    public void setAutoFocusMarker(AutoFocusMarkerView marker) {
        this.autoFocusMarker = marker;
    }

    public void setPreviewFrameRate(float previewFrameRate) {
        this.previewFrameRate = previewFrameRate;
    }

    public void setPlaySounds(boolean playSounds) {
        this.playSounds = playSounds;
    }

    /** Takes a picture: a plain grey frame of the view's size, as JPEG data. Fails when closed. */
    public void takePicture() {
        if (!opened) {
            dispatch(CameraEvent.ERROR, null);
            return;
        }
        Bitmap frame = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        frame.recycle();
        dispatch(CameraEvent.PICTURE, jpeg.toByteArray());
    }

    public void dispatch(int type, byte[] data) {
        new Handler(Looper.getMainLooper()).post(new CameraEventDispatch(callbacks, new CameraEvent.CameraEventData(type, data)));
    }
}
