package com.app.sweetcamhd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.swecamet.sweet.R;
import com.zalmetia.sweetcamhd.cpnpvk.FbqDusCameraActivity;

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
            pickPhotoFor("com.app.sweetcamhd.activity.ImageEditActivity");
        } else if (id == R.id.btn_main_doodle) {
            pickPhotoFor("com.zalmetia.sweetcamhd.cpnpvk.RdnCvvDoodleActivity");
        } else if (id == R.id.btn_main_view) {
            pickPhotoFor("com.zalmetia.sweetcamhd.cpnpvk.QquMaxViewImageActivity");
        }
    }

    public void pickPhotoFor(String targetClassName) {
        Intent starter = new Intent().setClassName(this, "com.zalmetia.sweetcamhd.cpnpvk.KlqIuxPhotosActivity");
        starter.putExtra("KLQ_IUX_STARTTYPE", 1);
        starter.putExtra("KLQ_IUX_CLASSNAME", targetClassName);
        startActivityForResult(starter, 10);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }
}
