/*
 * Launcher screen whose four buttons all go through one click handler: the camera button starts
 * FbqDusCameraActivity, and the other three open KlqIuxPhotosActivity with the class name of the
 * screen that receives the picked photo. The title comes from the titleBar that BaseActivity
 * provides.
 */
package com.app.sweetcamhd.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.swecamet.sweet.R;
import com.zalmetia.sweetcamhd.cpnpvk.FbqDusCameraActivity;
import com.zalmetia.sweetcamhd.cpnpvk.KlqIuxPhotosActivity;

import unnamed.BaseActivity;

/**
 * The launcher: opens the camera, or the photo picker aimed at the editor, the doodle screen or
 * the viewer.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        titleBar.setTitle(getString(R.string.app_name));
        findViewById(R.id.btn_main_camera).setOnClickListener(this);
        findViewById(R.id.btn_main_edit).setOnClickListener(this);
        findViewById(R.id.btn_main_doodle).setOnClickListener(this);
        findViewById(R.id.btn_main_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_main_camera) {
            FbqDusCameraActivity.launch(this);
        } else if (id == R.id.btn_main_edit) {
            // Targets are passed as class-name strings, so renaming a target activity must be
            // matched here by hand; the compiler won't catch it.
            pickPhotoFor("com.app.sweetcamhd.activity.ImageEditActivity");
        } else if (id == R.id.btn_main_doodle) {
            pickPhotoFor("com.zalmetia.sweetcamhd.cpnpvk.RdnCvvDoodleActivity");
        } else if (id == R.id.btn_main_view) {
            pickPhotoFor("com.zalmetia.sweetcamhd.cpnpvk.QquMaxViewImageActivity");
        }
    }

    /**
     * Passes 1 and the target class name straight to the picker's launch.
     */
    public void pickPhotoFor(String targetClassName) {
        KlqIuxPhotosActivity.launch(this, 1, targetClassName);
    }

    /**
     * Back is routed to BaseActivity's handleBackPress instead of the platform default.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }
}
